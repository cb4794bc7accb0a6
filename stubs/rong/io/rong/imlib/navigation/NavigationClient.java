// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib.navigation;

import android.content.Context;

/**
 * Routing data of the chat cloud, needed only for calls. Calls are not available here, so there is
 * never call routing data and a refresh ends at once with nothing new.
 */
public class NavigationClient {
    public interface NaviUpdateListener {
        void onNaviUpdate();
    }

    private static final NavigationClient INSTANCE = new NavigationClient();
    private NaviUpdateListener listener;

    public static NavigationClient getInstance() {
        return INSTANCE;
    }

    /** The cached call routing JSON; empty: no call engine is available. */
    public String getVoIPCallInfo(Context context) {
        return "";
    }

    public void setNaviUpdateListener(NaviUpdateListener listener) {
        this.listener = listener;
    }

    public void clearCacheTime(Context context) {
    }

    /**
     * Unlike the library's client, this makes no request: the token, app key and force flag are
     * ignored, and any set listener is just posted to the main thread.
     */
    public void requestNavi(String token, String appKey, boolean force) {
        final NaviUpdateListener l = listener;
        if (l != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onNaviUpdate();
                }
            });
        }
    }
}
