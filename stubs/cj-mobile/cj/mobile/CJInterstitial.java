// Stand-in for a missing class of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls. Ads cannot be had here: every load
// ends in onError with the SDK's own no-fill code, so the caller goes on without an ad.
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.listener.CJInterstitialListener;

public class CJInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CJInterstitialListener listener;

    public void setListener(CJInterstitialListener listener) {
        this.listener = listener;
    }

    /** The answer goes, on the main thread, to the listener set last; destroy() cancels it. */
    public void loadAd(Context context, String posId, CJInterstitialListener listener) {
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (CJInterstitial.this.listener != null) {
                    CJInterstitial.this.listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
                }
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(Activity activity) {
    }

    public int getEcpm() {
        return 0;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
