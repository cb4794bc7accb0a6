/*
 * Checks whether vendor app ops needed to keep the app running in the background are granted, and
 * opens the matching vendor settings screen when they are not. findVendorOpNotOpen picks a checker
 * through RomUtil. Each checker reads op modes through getVendorOpCode and returns a user-facing
 * label for the first op that is not allowed. It returns null when every op passes or the check
 * cannot be made. jumpToPermissionSettings tries vendor activities in order and falls back to
 * openAppDetails when none can be started.
 */
package com.lc.fxmedia.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 保活权限助手
 * 负责荣耀/MIUI保活相关权限检查与跳转设置
 */
public class KeepAlivePermissionHelper {
    private static final String TAG = "FxKeepAlive";

    private static final int MIUI_OP_BG_START_ACTIVITY = 12410;
    private static final int HW_OP_AUTO_START = 10008;
    private static final int MIUI_OP_AUTO_START = 10008;
    private static final int MIUI_OP_SHOW_WHEN_LOCK = 10020;
    private static final int HW_OP_SHOW_WHEN_LOCK = 10020;
    private static final int MIUI_MODE_ALLOWED = 0;
    private static final int MIUI_MODE_UNKNOWN = -100;

    /**
     * The RomUtil.isMiui() branch is tested first, so a device matching both checks goes to the
     * MIUI checker. Any other ROM yields null.
     */
    public static String findVendorOpNotOpen(Context ctx) {
        if (RomUtil.isMiui()) {
            return findMiuiOpNotOpen(ctx);
        }
        if (RomUtil.isHonor()) {
            return findHonorOpNotOpen(ctx);
        }
        return null;
    }

    private static String findHonorOpNotOpen(Context ctx) {
        int autoStart = getVendorOpCode(ctx, HW_OP_AUTO_START);
        // An unknown result for the first op means vendor ops can't be read here, so the whole
        // check is skipped and nothing is reported. Later ops that come back unknown are treated
        // as passing.
        if (autoStart == MIUI_MODE_UNKNOWN) {
            Log.i(TAG, "honor appops check unavailable, skip");
            return null;
        }
        if (autoStart != MIUI_MODE_ALLOWED) {
            return "自启动";
        }

        int showWhenLock = getVendorOpCode(ctx, HW_OP_SHOW_WHEN_LOCK);
        if (showWhenLock != MIUI_MODE_UNKNOWN && showWhenLock != MIUI_MODE_ALLOWED) {
            return "锁屏显示";
        }

        return null;
    }

    public static String findMiuiOpNotOpen(Context ctx) {
        // Repeats the ROM check because this method is public and can also be called directly, not
        // only through findVendorOpNotOpen.
        if (!RomUtil.isMiui()) {
            return null;
        }

        int autoStart = getVendorOpCode(ctx, MIUI_OP_AUTO_START);
        if (autoStart == MIUI_MODE_UNKNOWN) {
            Log.i(TAG, "miui appops check unavailable, skip");
            return null;
        }
        if (autoStart != MIUI_MODE_ALLOWED) {
            return "自启动";
        }

        int bgStart = getVendorOpCode(ctx, MIUI_OP_BG_START_ACTIVITY);
        if (bgStart != MIUI_MODE_UNKNOWN && bgStart != MIUI_MODE_ALLOWED) {
            return "后台弹出界面";
        }

        int showWhenLock = getVendorOpCode(ctx, MIUI_OP_SHOW_WHEN_LOCK);
        if (showWhenLock != MIUI_MODE_UNKNOWN && showWhenLock != MIUI_MODE_ALLOWED) {
            return "锁屏显示";
        }

        return null;
    }

    /**
     * Calls checkOpNoThrow by reflection with a raw op code, this process's uid and its package
     * name, and returns the mode it reports. Any failure, such as the method not being found, a
     * null service or the invoke throwing, maps to MIUI_MODE_UNKNOWN. This lets callers tell
     * "cannot check" apart from "denied".
     */
    private static int getVendorOpCode(Context ctx, int op) {
        try {
            AppOpsManager appOps = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (int) method.invoke(appOps, op, Process.myUid(), ctx.getPackageName());
        } catch (Exception e) {
            return MIUI_MODE_UNKNOWN;
        }
    }

    /**
     * Every ROM for which RomUtil.isHonor() is false takes the MIUI route. Where those activities
     * don't exist, startActivity throws and the chain ends at the app details page.
     */
    public static void jumpToPermissionSettings(Activity activity) {
        if (RomUtil.isHonor()) {
            jumpToHonorPermissionSettings(activity);
            return;
        }
        jumpToMiuiPermissionSettings(activity);
    }

    private static void jumpToMiuiPermissionSettings(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
            return;
        } catch (Exception ignored) { }

        // Second attempt, with the other permission activity in the same package. It is reached
        // only when the first startActivity threw.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsActivity");
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
            return;
        } catch (Exception ignored) { }

        openAppDetails(activity);
    }

    private static void jumpToHonorPermissionSettings(Activity activity) {
        String[][] componentNames = new String[][]{
                {"com.hihonor.systemmanager",
                        "com.hihonor.systemmanager.startupmgr.startupmgrapp.StartUpAggregationActivity"},
                {"com.hihonor.systemmanager",
                        "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"}
        };

        // Components are tried in array order, and the first one that starts ends the method. A
        // thrown exception, such as ActivityNotFoundException for an absent component, moves on to
        // the next one.
        for (String[] componentName : componentNames) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName(componentName[0], componentName[1]));
                activity.startActivity(intent);
                return;
            } catch (Exception ignored) { }
        }

        openAppDetails(activity);
    }

    /**
     * Opens the system app details page for this package and is the last fallback of both vendor
     * jumps. A failure here is only logged.
     */
    public static void openAppDetails(Activity activity) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "open app details failed", e);
        }
    }

}
