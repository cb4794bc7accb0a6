// Stand-in for the Pangle/GroMore ad SDK custom-adapter API (not served by any registry): only the
// members this app calls. No mediation SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation part of an ad request: the reward a rewarded slot grants. */
public class MediationAdSlot {
    private int rewardAmount;
    private String rewardName;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
