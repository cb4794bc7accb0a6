// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJAppAdListener;

import java.util.UUID;

/** Process-wide SDK state: init progress, ids, screen size and which ad networks are on. */
public class AppConfig {
    /** 0 not started, 1 started, 2 finished. */
    public static int initState;
    public static boolean initCalled;
    public static boolean isInit;
    /** Runs the SDK's init results on the main thread; made by preInit. */
    public static Handler handler;
    public static boolean debug;
    public static String appKey;
    public static String appUserId;
    public static CJAppAdListener appAdListener;
    public static boolean canUseAppList;
    public static boolean lsFlag = true;
    public static int screenWidth;
    public static int screenHeight;

    public static String imei;
    public static String oaid;
    public static String androidId;
    private static String deviceId;

    public static boolean useGm;
    public static boolean gmEnabled;
    public static boolean csjEnabled;
    public static boolean gdtEnabled;
    public static int gdtValue;
    public static boolean ksEnabled;
    public static String sigAppId;
    public static String sigAppKey;
    public static boolean bdEnabled;
    public static boolean beiziEnabled;
    public static boolean qmEnabled;
    public static boolean tkEnabled;
    public static boolean zyEnabled;
    public static boolean hwEnabled;
    public static boolean jyEnabled;
    public static boolean wmEnabled;

    public static void preInit() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /** Reads back the device ids saved by earlier runs, where none was set in this one. */
    public static void initDeviceInfo() {
        Context context = CJMobileAd.context;
        if (context == null) {
            return;
        }
        if (imei == null || imei.equals("")) {
            imei = PrefsUtil.getString(context, "imei");
        }
        if (oaid == null || oaid.equals("")) {
            oaid = PrefsUtil.getString(context, "oaid");
        }
        if (androidId == null || androidId.equals("")) {
            androidId = PrefsUtil.getString(context, "androidId");
        }
    }

    /** A random id made on first use and kept in the SDK's settings, so it stays the same. */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            String saved = PrefsUtil.getString(context, "deviceId");
            if (saved.equals("")) {
                saved = UUID.randomUUID().toString().replace("-", "");
                PrefsUtil.putString(context, "deviceId", saved);
            }
            deviceId = saved;
        }
        return deviceId;
    }

    public static void saveImei(Context context, String value) {
        PrefsUtil.putString(context, "imei", value);
    }

    public static void saveOaid(Context context, String value) {
        PrefsUtil.putString(context, "oaid", value);
    }

    public static void setAndroidId(Context context, String value) {
        androidId = value;
        PrefsUtil.putString(context, "androidId", value);
    }
}
