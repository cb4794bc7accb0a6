// Stand-in for the TopOn (AnyThink) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No TopOn SDK runs here, so nothing drives these adapters.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.BaseAd;

/** A native ad an adapter hands to the SDK; it tells the SDK of impressions, clicks and dislikes. */
public abstract class CustomNativeAd extends BaseAd {
    /**
     * Empty here; TopOn's report each event to the SDK.
     */
    public void notifyAdImpression() {
    }

    public void notifyAdClicked() {
    }

    public void notifyAdDislikeClick() {
    }
}
