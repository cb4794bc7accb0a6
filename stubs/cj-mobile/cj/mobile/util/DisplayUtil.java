// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.util;

import android.content.Context;

/** Size conversion, and the privacy switches the app hands to the SDK. */
public class DisplayUtil {
    private static boolean privacyCompliance;

    /** Nothing to prepare: sizes are read from the context passed to each conversion. */
    public static void init(Context context) {
    }

    /** Nothing to load: no ad network is here to read the switches. */
    public static void load(Context context) {
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static void setCanUseAppList(boolean canUse) {
        AppConfig.canUseAppList = canUse;
    }

    /** Turning personalised ads off is what the ad loaders read as personalizedDisabled. */
    public static void setOffPersonal(boolean off) {
        cj.mobile.common.AppConfig.personalizedDisabled = off;
    }

    public static void setPrivacyCompliance(Context context, boolean compliant) {
        privacyCompliance = compliant;
    }
}
