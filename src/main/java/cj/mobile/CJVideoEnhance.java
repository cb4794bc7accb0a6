/*
 * Collects reward settings through chained setters and opens CJVideoContentActivity with them as
 * intent extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.bridge.RewardHolder;
import cj.mobile.content.videoContent.CJVideoContentActivity;
import cj.mobile.listener.CJRewardListener;

public class CJVideoEnhance {
    public int rewardCount;
    public int rewardCountNow;
    public String rewardId;
    public int rewardTime;
    public String videoContentId;

    public CJVideoEnhance setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public CJVideoEnhance setRewardCountNow(int rewardCountNow) {
        this.rewardCountNow = rewardCountNow;
        return this;
    }

    public CJVideoEnhance setRewardId(String rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    public CJVideoEnhance setRewardTime(int rewardTime) {
        this.rewardTime = rewardTime;
        return this;
    }

    public CJVideoEnhance setVideoContentId(String videoContentId) {
        this.videoContentId = videoContentId;
        return this;
    }

    public void showPage(Activity activity, CJRewardListener listener) {
        // The listener cannot travel in an Intent, so it is handed over through the static
        // RewardHolder.listener; each call replaces the previous listener.
        RewardHolder.listener = listener;
        Intent intent = new Intent(activity, CJVideoContentActivity.class);
        intent.putExtra("videoContentId", videoContentId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("rewardCount", rewardCount);
        intent.putExtra("rewardTime", rewardTime);
        intent.putExtra("rewardCountNow", rewardCountNow);
        activity.startActivity(intent);
    }
}
