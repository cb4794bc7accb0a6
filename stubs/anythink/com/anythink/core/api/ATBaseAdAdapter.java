// Stand-in for the TopOn (AnyThink) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No TopOn SDK runs here, so nothing drives these adapters.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** What every custom adapter shares: load, bid, destroy and the network names. */
public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();
}
