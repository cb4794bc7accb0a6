// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

import android.content.Context;

public class NativeAd {
    private final NativeAdListener listener;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeoutMillis, int adCount) {
        this.listener = listener;
    }

    /**
     * Ignores the size; onAdLoaded never receives a native ad view here, unlike the SDK.
     */
    public void loadAd(float widthDp, float heightDp) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(NoFill.CODE);
                }
            }
        });
    }

    public int getECPM() {
        return 0;
    }
}
