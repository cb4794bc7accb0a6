// Stand-in for a missing class of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls. Ads cannot be had here: every load
// ends in onError with the SDK's own no-fill code, so the caller goes on without an ad.
package cj.mobile.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.listener.CJVideoContentListener;

/** Requests video content from an ad network that is not here. */
public class AdRequester {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void request(Activity activity, String id, final CJVideoContentListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
                }
            }
        });
    }
}
