/*
 * Launches the generic ContentWebViewActivity on a fixed game page and passes it the reward and
 * interstitial ids set through chained setters.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentWebViewActivity;
import cj.mobile.bridge.RewardHolder;
import cj.mobile.listener.CJRewardListener;

public class CJIdiomGame {
    public String rewardId;
    public String interstitialId;

    public CJIdiomGame setInterstitialId(String id) {
        interstitialId = id;
        return this;
    }

    public CJIdiomGame setRewardId(String id) {
        rewardId = id;
        return this;
    }

    public void showGame(Activity activity,final CJRewardListener listener){
        // The listener travels through the static RewardHolder field, not the intent. It is set
        // before startActivity so the new screen can find it.
        RewardHolder.rewardListener = listener;
        Intent intent = new Intent(activity, ContentWebViewActivity.class);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("url", "https://game.adsdk.example/");
        activity.startActivity(intent);
    }
}
