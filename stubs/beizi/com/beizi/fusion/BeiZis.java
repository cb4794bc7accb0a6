// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    private static String appId;
    private static BeiZiCustomController controller;
    private static boolean supportPersonalized = true;

    public static void init(Context context, String appId) {
        BeiZis.appId = appId;
    }

    public static void init(Context context, String appId, BeiZiCustomController controller) {
        BeiZis.appId = appId;
        BeiZis.controller = controller;
    }

    public static void setSupportPersonalized(boolean support) {
        supportPersonalized = support;
    }

    /**
     * A fixed string here rather than the SDK's version number.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }
}
