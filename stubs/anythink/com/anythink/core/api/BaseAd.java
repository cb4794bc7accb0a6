// Stand-in for the TopOn (AnyThink) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No TopOn SDK runs here, so nothing drives these adapters.
package com.anythink.core.api;

/** An ad object an adapter hands back with its load or bid result. */
public abstract class BaseAd {
}
