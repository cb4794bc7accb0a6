// Stand-in for the Pangle/GroMore ad SDK custom-adapter API (not served by any registry): only the
// members this app calls. No mediation SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** The ad request the mediation layer hands to a custom loader. */
public class AdSlot {
    /**
     * Never assigned, so always 0 or null here, unlike a real SDK request.
     */
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private MediationAdSlot mediationAdSlot;

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public MediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }
}
