// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewardedVideoAdShown();

    void onRewardedVideoClick();

    void onRewardedVideoComplete();

    void onRewardedVideoAdClosed();

    void onRewarded();
}
