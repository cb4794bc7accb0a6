// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    /** Key check could not be done: the map service is not available here. */
    private static final int NOT_AVAILABLE = -1;

    public BMapManager(Context context) {
    }

    /**
     * Always fails here; Baidu's SDK checks the key instead.
     */
    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(NOT_AVAILABLE);
        }
        return false;
    }
}
