// Stand-in for a missing class of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls. Ads cannot be had here: every load
// ends in onError with the SDK's own no-fill code, so the caller goes on without an ad.
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.listener.CJRewardListener;

public class CJRewardVideo {
    private static CJRewardVideo instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CJRewardListener listener;
    private Context mainActivity;
    private String userId;
    private boolean preLoad = true;
    private boolean loading;

    /** The shared instance used by the web bridge; adapters make their own. */
    public static synchronized CJRewardVideo getInstance() {
        if (instance == null) {
            instance = new CJRewardVideo();
        }
        return instance;
    }

    public CJRewardVideo setMainActivity(Context context) {
        this.mainActivity = context;
        return this;
    }

    public CJRewardVideo setIsPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
        return this;
    }

    public CJRewardVideo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CJRewardVideo setListener(CJRewardListener listener) {
        this.listener = listener;
        return this;
    }

    /** Loading until the answer arrives on the main thread; it goes to the listener set last. */
    public void loadAd(String posId) {
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (listener != null) {
                    listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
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
        loading = false;
    }
}
