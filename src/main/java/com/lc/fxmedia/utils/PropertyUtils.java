/*
 * Looks up the framework's status_bar_height dimension by name at run time and converts it to
 * whole pixels for the current display.
 */
package com.lc.fxmedia.utils;

import android.content.Context;

public class PropertyUtils {

    /**
     * The status bar height in pixels, 0 when the system does not say.
     */
    public static int getNoticeHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, hence the id > 0 test.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
