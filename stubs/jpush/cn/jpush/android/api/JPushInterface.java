// Stand-in for the JPush push SDK (not served by any registry as the Android SDK): only the members
// this app calls. Push cannot run here: no device registers and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    /**
     * Empty in this stub, unlike JPush, whose init starts the push service.
     */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No push service to register the alias with; it is dropped. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
