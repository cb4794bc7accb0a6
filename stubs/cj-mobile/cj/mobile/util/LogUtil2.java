// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.util;

import android.util.Log;

public class LogUtil2 {
    private static final String TAG = "cj.mobile";

    /** Logged only when the app turned on debug output (CJMobileAd.setDebug). */
    public static void log(String key, String value) {
        if (AppConfig.debug) {
            Log.d(TAG, key + ": " + value);
        }
    }

    /** Always logged. */
    public static void print(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }
}
