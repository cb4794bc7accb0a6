// Stand-in for the TopOn (AnyThink) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No TopOn SDK runs here, so nothing drives these adapters.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
