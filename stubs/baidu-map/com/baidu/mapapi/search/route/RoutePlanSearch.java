// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

/** Route searches cannot be done here: each one answers a result without route lines. */
public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the option and posts an empty result when a listener is set, where Baidu's searches
     * the route online.
     */
    public boolean bikingSearch(BikingRoutePlanOption option) {
        final OnGetRoutePlanResultListener l = listener;
        if (l == null) {
            return false;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onGetBikingRouteResult(new BikingRouteResult());
            }
        });
        return true;
    }
}
