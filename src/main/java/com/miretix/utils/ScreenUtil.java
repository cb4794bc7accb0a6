/*
 * Reads sizes either from the resources' display metrics, which leave out the system bars, or from
 * the default display's real size, which includes them.
 */
package com.miretix.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes and unit conversions.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 1.5dp at
        // density 3 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also carries the user's font size setting, so sizes given in sp grow with
        // it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Width of the area apps draw in, in pixels (without the navigation bar).
     */
    public static int getWidthPixel(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the area apps draw in, in pixels (without the navigation bar).
     */
    public static int getHeightPixel(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full width of the display, bars included.
     */
    public static int getRealWidth(Context context) {
        return realSize(context).x;
    }

    /**
     * Full height of the display, bars included.
     */
    public static int getRealHeight(Context context) {
        return realSize(context).y;
    }

    private static Point realSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window service or its display can be missing; the result then falls back to the
        // metrics size, which leaves out the bars.
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        if (display != null) {
            display.getRealSize(point);
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }
}
