// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.util;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

/** Requests to the ad server. That server cannot be had here: every request fails. */
public class HttpUtil {
    public static void init(Context context) {
    }

    public static void request(Context context, String url, Map<String, Object> params, HttpCallback callback) {
        if (callback != null) {
            callback.onFailure(new IOException("ad server not available: " + url));
        }
    }
}
