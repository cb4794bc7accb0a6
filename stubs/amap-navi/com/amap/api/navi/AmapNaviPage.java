// Stand-in for the AMap navigation SDK (com.amap.api.navi only; AMap location, 3D map and search are
// served): only the members this app calls. Navigation cannot run here (the real one is native):
// opening the route page reports that navigation failed to start.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private final Handler main = new Handler(Looper.getMainLooper());

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** No route page can open here: the callback hears that navigation failed to start. */
    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        if (callback == null) {
            return;
        }
        // Ignores context and params; AMap opens its route page here instead of reporting a
        // failure.
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitNaviFailure();
            }
        });
    }
}
