// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String adId, RewardedVideoAdListener listener, long timeoutMillis, int orientation) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(NoFill.CODE);
                }
            }
        });
    }

    /**
     * Always false here; the SDK answers true once a video has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(Activity activity) {
    }

    /** After destroy no callback reaches the listener. */
    public void destroy() {
        listener = null;
    }
}
