// Stand-in for the Pangle/GroMore ad SDK custom-adapter API (not served by any registry): only the
// members this app calls. No mediation SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

/** One native ad a custom loader hands to the mediation layer. */
public abstract class MediationCustomNativeAd {
    private boolean expressAd;
    private double biddingPrice;

    public boolean hasDislike() {
        return false;
    }

    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public void setBiddingPrice(double price) {
        this.biddingPrice = price;
    }

    public void callRenderSuccess(float width, float height) {
    }

    public void callAdShow() {
    }

    public void callAdClick() {
    }

    public void callDislikeSelected(int position, String reason) {
    }
}
