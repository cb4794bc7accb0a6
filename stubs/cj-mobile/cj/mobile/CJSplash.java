// Stand-in for a missing class of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls. Ads cannot be had here: every load
// ends in onError with the SDK's own no-fill code, so the caller goes on without an ad.
package cj.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;

public class CJSplash {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The answer comes on the main thread after this call returns; destroy() cancels it. */
    public void loadAd(Context context, String posId, int width, int height, final CJSplashListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
                }
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    /** Nothing was loaded, so the container is left as it is. */
    public void showAd(Context context, ViewGroup container) {
    }

    public int getEcpm() {
        return 0;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
