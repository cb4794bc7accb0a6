// Stand-in for the camera library com.cjt2325.cameralibrary (not served by any registry): only the members this app calls.
package com.cjt2325.cameralibrary.util;

import android.content.Context;

/** Screen size helpers. */
public class ScreenUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
