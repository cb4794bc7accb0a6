/*
 * Configures and starts CJMBTIActivity. Chained setters fill in user, reward, interstitial and
 * native-express ids plus a reward interval. show then puts the listener in the static
 * RewardHolder field and copies every setting into intent extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.mbti.CJMBTIActivity;
import cj.mobile.bridge.RewardHolder;
import cj.mobile.listener.CJRewardListener;

public class CJMBTI {
    public String userId;
    public String rewardId;
    public String interstitialId;
    public String nativeExpressId;
    /**
     * The default of 3 is sent unless setRewardInterval changes it, and any int is passed through
     * with no range check.
     */
    public int rewardInterval = 3;
    public CJMBTI(){

    }

    public CJMBTI setInterstitialId(String id) {
        this.interstitialId = id;
        return this;
    }
    public CJMBTI setNativeExpressId(String id){
        this.nativeExpressId = id;
        return this;
    }
    public CJMBTI setRewardId(String id) {
        this.rewardId = id;
        return this;
    }

    public CJMBTI setRewardInterval(int idom) {
        rewardInterval = idom;
        return this;
    }
    public CJMBTI setUserId(String id) {
        this.userId = id;
        return this;
    }

    public void show(Activity activity,final CJRewardListener listener){

        RewardHolder.rewardListener = listener;
        Intent intent = new Intent(activity, CJMBTIActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("nativeExpressId", nativeExpressId);
        // This is sent as an int extra, so the receiving screen must read it with an int getter.
        intent.putExtra("rewardInterval", rewardInterval);
        activity.startActivity(intent);
    }
}
