/*
 * Reads the status bar height from the system's dimension resource and switches the window between
 * drawing under the status bar and the normal layout, using different flags before Lollipop and
 * from Lollipop on.
 */
package com.miretix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar height and see-through status bar.
 */
public class StatusBarUtil {

    /**
     * Height of the status bar from the system dimension, 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no resource by that name.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the status bar, falling back to the usual 24dp when the system does not say.
     */
    public static int getStatusBarHeight2(Context context) {
        int height = getStatusBarHeight(context);
        if (height > 0) {
            return height;
        }
        // 24dp turned into pixels with rounding, so density 3 gives 72.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lets the content draw under a transparent status bar (on), or restores the normal bar (off).
     */
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (on) {
                // setStatusBarColor only takes effect when the translucent flag is cleared and the
                // bar-background flag is set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Layout-fullscreen lets the content start at the top of the screen under the bar;
                // layout-stable keeps the insets the same while bars show and hide.
                decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Off clears only layout-fullscreen; the transparent colour and the other flags
                // set by on stay as they are.
                decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (on) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
}
