/*
 * Starts CJHoroscopeActivity. Banner, interstitial and user ids are set through chained setters,
 * and the reward id is passed with each call to show. show first stores the listener in the shared
 * static RewardHolder field, then starts the activity with all four ids as intent extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.horoscope.CJHoroscopeActivity;
import cj.mobile.bridge.RewardHolder;
import cj.mobile.listener.CJRewardListener;

public class CJHoroscope {
    public String interstitialId;
    public String bannerId;
    public String userId;

    public CJHoroscope setBannerId(String id) {
        bannerId = id;
        return this;
    }

    public CJHoroscope setInterstitialId(String id) {
        interstitialId = id;
        return this;
    }
    public CJHoroscope setUserId(String id){
        userId = id;
        return this;
    }
    public void show(Activity activity,String rewardId,CJRewardListener listener){

        RewardHolder.rewardListener = listener;
        Intent intent = new Intent(activity, CJHoroscopeActivity.class);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("bannerId", bannerId);
        intent.putExtra("userId",userId);
        activity.startActivity(intent);

    }
}
