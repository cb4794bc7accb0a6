// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.bridge;

import cj.mobile.listener.CJRewardListener;

/** Listeners parked by the entry classes for the screens they open (an Intent cannot carry them). */
public class RewardHolder {
    public static CJRewardListener rewardListener;
    public static CJRewardListener listener;
}
