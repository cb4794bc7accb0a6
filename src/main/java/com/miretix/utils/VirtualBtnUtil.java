/*
 * Hides an activity's navigation bar and tracks its height. The hide methods set system UI
 * visibility flags on the window's decor view. hideBarTouchOutSide uses the height stored in
 * navHeight to decide whether a touch falls outside the bar, so registerNavBarListener must run
 * first. On API 23 and up that method starts a background thread that reads the window's bottom
 * inset every 100 ms while the activity is alive. getNavBarHeight instead measures the height
 * directly from display metrics.
 */
package com.miretix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 虚拟按钮相关
 */
public class VirtualBtnUtil {

    /**
     * Bottom system inset in pixels, written by the polling thread; it stays 0 until an inset has
     * been read.
     */
    private static int navHeight;

    /**
     * Only one polling thread is kept; registering again interrupts the previous one.
     */
    private static Thread navThread;

    /**
     * 在虚拟按键状态栏modeChange的时候，会出现手机底部留白的现象
     * 这里设置flag来修复这个bug
     */
    public static void layoutBottomBlankBug(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Lets content lay out under the system bars without hiding them; unlike hideBar it leaves
        // out HIDE_NAVIGATION.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 隐藏虚拟按键
     */
    public static void hideBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // With IMMERSIVE the bar stays hidden while the user interacts, until they swipe in from
        // the edge.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 点击虚拟按键之外的屏幕区域时隐藏虚拟按键
     */
    public static void hideBarTouchOutSide(Activity activity, MotionEvent ev) {
        int ori = activity.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {                  // 虚拟键盘在竖屏状态下的判定高度
            // In portrait the bar is at the bottom, so a touch is outside it when its y is above
            // screen height minus bar height; with height 1920 and bar 144, any y below 1776 hides
            // the bar.
            if (ev.getY() < ScreenUtil.getHeightPixel(activity) - navHeight) {     // 点击区域在虚拟键盘之外
                hideBar(activity);
            }
        } else {                                                          // 虚拟键盘在横屏状态下的判定高度
            // In landscape the same test uses x against the screen width.
            if (ev.getX() < ScreenUtil.getWidthPixel(activity) - navHeight) {      // 点击区域在虚拟键盘之外
                hideBar(activity);
            }
        }
    }

    /**
     * 获取虚拟键盘高度
     */
    public static int getNavigationBarHeight() {
        return navHeight;
    }

    /**
     * 注册虚拟键盘监听器
     */
    public static void registerNavBarListener(Activity activity) {
        // getRootWindowInsets needs API 23; below that no thread starts and navHeight keeps its
        // old value.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (navThread != null) {
                navThread.interrupt();
            }
            navThread = new Thread(() -> {
                // The loop stops once the activity is finishing or destroyed, or when the thread
                // is interrupted while sleeping.
                while (!activity.isFinishing() && !activity.isDestroyed()) {
                    WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                    // Insets are null while the view is not attached, so the previous height is
                    // kept.
                    if (rootWindowInsets != null) {
                        navHeight = rootWindowInsets.getSystemWindowInsetBottom();
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            navThread.start();
        }
    }

    /**
     * Real display height minus the bottom of the visible frame; a real height of 2340 and a
     * visible bottom of 2214 give 126. Anything else covering the bottom, such as the soft
     * keyboard, is counted too.
     */
    public static int getNavBarHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom;
        return dm.heightPixels - visibleHeight;
    }
}
