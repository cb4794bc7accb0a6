// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

import android.content.Context;
import android.view.ViewGroup;

public class BannerAd {
    private BannerAdListener listener;

    /**
     * Keeps only the listener; adId and timeoutMillis are ignored, unlike the SDK, which requests
     * that slot.
     */
    public BannerAd(Context context, String adId, BannerAdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    /** The container is left empty; the listener hears that no ad was filled. */
    public void loadAd(float widthDp, float heightDp, ViewGroup container) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(NoFill.CODE);
                }
            }
        });
    }

    /** After destroy no callback reaches the listener. */
    public void destroy() {
        listener = null;
    }
}
