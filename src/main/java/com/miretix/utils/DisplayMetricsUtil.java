/*
 * Rewrites the density fields of the DisplayMetrics objects returned by Resources, so that dp and
 * sp sizes scale to a design width, and converts between dp, sp and px. Because those metrics
 * objects are shared by everything that reads the same Resources, changes last until they are set
 * again. changeActivityDensity registers a lifecycle observer that copies the application values
 * back when the activity is destroyed.
 */
package com.miretix.utils;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.miretix.utils.listeners.MyLifecycleObserver;

public class DisplayMetricsUtil {
  /** sp配置固定大小 */
  public static Context getFixedFontScaleContext(Context context) {
    // The configuration is copied so the context's own configuration is left alone. fontScale 1
    // ignores the system font size, and setting scaledDensity to density makes sp equal to dp in
    // the returned context.
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.fontScale = 1;
    context = context.createConfigurationContext(configuration);
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    metrics.scaledDensity = metrics.density;
    return context;
  }

  /**
   * 更改App密度
   *
   * <p>
   * 以设计稿的宽度为基础，按设备宽度计算密度，同时修改Application与Activity的DisplayMetrics
   * </p>
   *
   * @param designWidthPx
   *     设计稿的宽度
   */
  public static void changeAppDensity(Application app,
      Activity activity,
      float designWidthPx) {
    DisplayMetrics appMetrics = app.getResources().getDisplayMetrics();
    // Example: a screen 1080 px wide with a 360 px design gives density 3.0.
    float targetDensity = appMetrics.widthPixels / designWidthPx;
    // Keeps the user's font scale ratio. Example: density 2.75 and scaledDensity 3.025 give 1.1,
    // so the target scaledDensity becomes 3.3.
    float scaleDiff = appMetrics.scaledDensity / appMetrics.density;
    float targetScaleDensity = targetDensity * scaleDiff;
    appMetrics.density = targetDensity;
    appMetrics.scaledDensity = targetScaleDensity;
    // 160 dpi corresponds to density 1, so a density of 3.0 gives 480.
    appMetrics.densityDpi = (int) (160 * targetDensity);

    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    metrics.density = targetDensity;
    metrics.scaledDensity = targetScaleDensity;
    metrics.densityDpi = (int) (160 * targetDensity);
  }

  /**
   * 更改Activity密度，Activity销毁时恢复为Application的密度
   *
   * @param designWidthPx
   *     设计稿的宽度
   */
  public static void changeActivityDensity(Application app,
      FragmentActivity activity,
      float designWidthPx) {
    // The application metrics are only read here; only the activity's metrics change.
    DisplayMetrics appMetrics = app.getResources().getDisplayMetrics();
    float targetDensity = appMetrics.widthPixels / designWidthPx;
    float scaleDiff = appMetrics.scaledDensity / appMetrics.density;
    float targetScaleDensity = targetDensity * scaleDiff;

    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    metrics.density = targetDensity;
    metrics.scaledDensity = targetScaleDensity;
    metrics.densityDpi = (int) (160 * targetDensity);

    Lifecycle lifecycle = activity.getLifecycle();
    lifecycle.addObserver(new MyLifecycleObserver() {
      @Override
      public void onDestroy() {
        // Restores whatever the application metrics hold at destroy time. The observer then
        // removes itself, so it runs once.
        metrics.density = appMetrics.density;
        metrics.scaledDensity = appMetrics.scaledDensity;
        metrics.densityDpi = appMetrics.densityDpi;
        lifecycle.removeObserver(this);
      }
    });
  }

  public static int dp2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive results to the nearest integer. Example: 10
    // dp at density 2.75 is 27.5, plus 0.5, which gives 28.
    return (int) (dpValue * scale + 0.5f);
  }

  public static int px2dp(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (pxValue / scale + 0.5f);
  }

  public static int sp2px(Context context, float spValue) {
    // sp conversions use scaledDensity, which includes the font scale. Example: 14 sp at 3.3 is
    // 46.2, plus 0.5, which gives 46.
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }

  public static int px2sp(Context context, float pxValue) {
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (pxValue / fontScale + 0.5f);
  }
}
