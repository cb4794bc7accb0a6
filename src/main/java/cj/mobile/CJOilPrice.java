/*
 * Starts CJOilPriceActivity with the interstitial, reward and user ids gathered through chained
 * setters.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.oil.CJOilPriceActivity;
import cj.mobile.bridge.RewardHolder;
import cj.mobile.listener.CJRewardListener;

public class CJOilPrice {
    public String interstitialId;
    public String rewardId;
    public String userId;
    /**
     * Each id stays null until its setter runs, and unset ids are sent as null extras.
     */
    public CJOilPrice(){

    }
    public CJOilPrice setInterstitialId(String id){
        interstitialId = id;
        return this;
    }

    public CJOilPrice setRewardId(String id) {
        rewardId = id;
        return this;
    }

    public CJOilPrice setUserId(String id) {
        userId = id;
        return this;
    }
    public void show(Activity activity, final CJRewardListener listener){
        // Stored in the static RewardHolder field before the activity starts. A later launcher
        // call that writes this field replaces it.
        RewardHolder.rewardListener = listener;
        Intent intent = new Intent(activity, CJOilPriceActivity.class);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }
}
