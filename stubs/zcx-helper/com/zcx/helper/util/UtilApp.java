// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.util;

import android.content.pm.PackageInfo;

import com.zcx.helper.app.AppApplication;

/** Version of the installed app. */
public class UtilApp {

    public static int versionCode() {
        PackageInfo info = info();
        return info != null ? info.versionCode : 0;
    }

    public static String versionName() {
        PackageInfo info = info();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo info() {
        try {
            AppApplication app = AppApplication.INSTANCE;
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
