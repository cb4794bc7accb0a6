// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's stored values; a missing one reads as "". */
public class PrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cj_mobile", Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
