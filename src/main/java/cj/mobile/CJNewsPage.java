/*
 * Holds settings for a news reading screen and starts CJNewsActivity with them. The constructor
 * sets defaults: a title, a downTime of 60 and a readCount of 3. Chained setters override these,
 * and showPage puts the listener into the static RewardHolder field and every setting into intent
 * extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.news.CJNewsActivity;
import cj.mobile.bridge.RewardHolder;
import cj.mobile.listener.CJRewardListener;

public class CJNewsPage {
    public String interstitialId;
    public String nativeExpressId;
    public String title;
    public int downTime;
    public int readCount;

    /**
     * The ad ids stay null unless set, so showPage then sends null extras for them.
     */
    public CJNewsPage() {
        title = "新闻资讯";
        downTime = 60;
        readCount = 3;
    }

    public CJNewsPage setDownTime(int down) {
        downTime = down;
        return this;
    }

    public CJNewsPage setInterstitialId(String id) {
        this.interstitialId = id;
        return this;
    }

    public CJNewsPage setNativeExpressId(String id) {
        this.nativeExpressId = id;
        return this;
    }

    public CJNewsPage setReadCount(int count) {
        this.readCount = count;
        return this;
    }

    public CJNewsPage setTitle(String title) {
        this.title = title;
        return this;
    }
    public void showPage(Activity activity, final CJRewardListener listener){

        RewardHolder.rewardListener = listener;
        Intent intent = new Intent(activity, CJNewsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("nativeExpressId", nativeExpressId);
        intent.putExtra("readCount", readCount);
        // downTime and readCount go as int extras, so they must be read with an int getter.
        intent.putExtra("downTime", downTime);
        activity.startActivity(intent);

    }
}
