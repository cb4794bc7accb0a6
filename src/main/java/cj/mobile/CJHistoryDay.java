/*
 * Collects interstitial, reward and user ids through chained setters, and show passes them to
 * CJHistoryDayActivity as intent extras. The listener does not go into the intent: it goes into
 * the static RewardHolder.rewardListener, so the launched screen must read it from there.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.history.CJHistoryDayActivity;
import cj.mobile.bridge.RewardHolder;
import cj.mobile.listener.CJRewardListener;

public class CJHistoryDay {
    public String interstitialId;
    public String rewardId;
    public String userId;

    public CJHistoryDay() {
    }

    public CJHistoryDay setInterstitialId(String id) {
        this.interstitialId = id;
        return this;
    }

    public CJHistoryDay setRewardId(String id) {
        this.rewardId = id;
        return this;
    }

    public CJHistoryDay setUserId(String id) {
        this.userId = id;
        return this;
    }

    public void show(Activity activity, final CJRewardListener listener) {

        // Any later show call that writes this field replaces this listener.
        RewardHolder.rewardListener = listener;
        Intent intent = new Intent(activity, CJHistoryDayActivity.class);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }
}
