// Stand-in for the Pangle/GroMore ad SDK custom-adapter API (not served by any registry): only the
// members this app calls. No mediation SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

/** What every custom ad loader shares: the bidding type and the load result hooks. */
public abstract class MediationCustomBaseLoader {
    private int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public void callLoadSuccess() {
    }

    public void callLoadSuccess(double ecpm) {
    }

    public void callLoadFail(int code, String message) {
    }

    public void onDestroy() {
    }
}
