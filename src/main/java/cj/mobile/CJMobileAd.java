/*
 * Starts the ad SDK. init stores the application context and app key, then applies a config JSON
 * from one of three sources: a value already in memory, a prefs cache under "init" plus the key,
 * or a network request. Applying means posting initTask to AppConfig.handler, which runs
 * parseInitResponse. parseInitResponse hands each "data" entry to initPlatform, which starts a
 * per-network init class only when Class.forName finds that network's SDK class. Results reach the
 * host through initSuccessTask or initFailedTask, which read the static initListener and
 * errorMessage. All state is static, so the context, key and listener from the latest init call
 * are the ones used.
 */
package cj.mobile;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cj.mobile.ads.AdSourceLoader;
import cj.mobile.ads.AnyThinkAdInit;
import cj.mobile.ads.BaiduAdInit;
import cj.mobile.ads.GdtAdInit;
import cj.mobile.ads.HuaweiAdInit;
import cj.mobile.ads.JyAdInit;
import cj.mobile.ads.KsAdInit;
import cj.mobile.ads.QmAdInit;
import cj.mobile.ads.SigmobAdInit;
import cj.mobile.ads.TTAdInit;
import cj.mobile.ads.WangMaiAdInit;
import cj.mobile.ads.ZyAdInit;
import cj.mobile.listener.CJAppAdListener;
import cj.mobile.listener.CJInitListener;
import cj.mobile.util.AppConfig;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.HttpUtil;
import cj.mobile.util.LogUtil2;
import cj.mobile.util.PrefsUtil;
import cj.mobile.util.DisplayUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJMobileAd {
    /**
     * init sets this to the application context of whatever was passed. getAppList and the prefs
     * writes in initPlatform read it, so init must run before them.
     */
    public static Context context;
    /**
     * These are defaults until a "jun" config entry parses new values, which are then also written
     * to prefs as cctalk_time and cctalk_percent.
     */
    public static int cctalkTime = 240;
    public static int cctalkPercent = 10;
    public static String appKey;
    /**
     * Holds the applied config JSON. init and both HTTP callbacks treat null or empty as nothing
     * applied yet, and that test decides whether a cached or fresh config is posted for parsing.
     */
    public static String configJson;
    public static CJInitListener initListener;
    public static String errorMessage;
    /**
     * Filled by setAppList, or lazily by getAppList; once non-null it is returned unchanged.
     */
    public static List<PackageInfo> appList;

    public static String getConfigJson() {
        return configJson;
    }

    public static Runnable getInitTask() {
        return initTask;
    }

    /**
     * Reads context, appKey and configJson when it runs rather than when it is posted, so it
     * parses whatever configJson holds at that moment.
     */
    public static Runnable initTask = new Runnable(){
        @Override
        public void run() {
            handleInitResponse(getContext(), getAppKey(), getConfigJson());
        }
    };
    
    public static String getErrorMessage() {
        return errorMessage;
    }

    public static Runnable getInitFailedTask() {
        return initFailedTask;
    }

    /**
     * Reads errorMessage at run time, so errorMessage must be set before this is posted. Without a
     * listener the failure goes unreported.
     */
    public static Runnable initFailedTask = new Runnable() {
        @Override
        public void run() {
            if (getInitListener() != null) {
                getInitListener().initFailed(getErrorMessage());
            }
        }
    };

    public static CJInitListener getInitListener() {
        return initListener;
    }

    /**
     * initState becomes 2 even when no listener is registered.
     */
    public static Runnable initSuccessTask = new Runnable() {
        @Override
        public void run() {
            AppConfig.initState = 2;
            if (getInitListener() != null) {
                getInitListener().initSuccess();
            }
        }
    };

    public static Context getContext() {
        return context;
    }
    public static String getAppKey() {
        return appKey;
    }

    /**
     * A list given through setAppList is returned even when canUseAppList is false. Otherwise the
     * installed-package query is kept once it succeeds. If it throws, null is returned and the
     * next call tries again.
     */
    public static List<PackageInfo> getAppList() {
        if(appList!=null){
            return appList;
        }
        if (AppConfig.canUseAppList) {
            try {
                if (appList == null) {
                    appList = context.getPackageManager().getInstalledPackages(0);
                }
            } catch (Exception ex) {

            }
            return appList;
        } else {
            return null;
        }
    }

    public static String getCJDeviceId(Context mContext) {
        return AppConfig.getDeviceId(mContext);
    }

    /**
     * Looks up this package's ApplicationInfo, so it throws NameNotFoundException if that lookup
     * fails.
     */
    public static String getMainProcessName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    public static void init(final Context application,String k,CJInitListener listener){
        // Only moves 0 to 1 and keeps any other state; initSuccessTask later sets 2.
        if (AppConfig.initState == 0) {
            AppConfig.initState = 1;
        }
        AppConfig.preInit();

        // Each call replaces the stored context, app key and listener.
        CJMobileAd.context = application.getApplicationContext();
        CJMobileAd.appKey = k;
        initListener = listener;

        DisplayUtil.init(application);
        DisplayUtil.load(application);
        LogUtil2.print("id",CJMobileAd.getCJDeviceId(context));
        AppConfig.initDeviceInfo();

        // An empty or null key leaves AppConfig.appKey as it was.
        if (k != null && !k.equals("")) {
            AppConfig.appKey = k;
        }
        AppConfig.initCalled = true;
        AppConfig.getDeviceId(application);
        if (k.trim().equals("YOUR_TEST_APP_KEY")) {
            Toast.makeText(application, "请注意正在使用测试的id进行广告调用，请在发版时换成正式id", Toast.LENGTH_SHORT).show();
        }

        // If configJson already holds a value, as after an earlier init, this call replaces it
        // with the prefs copy stored under "init" plus k and posts initTask again, skipping the
        // network request.
        if (configJson != null && !configJson.equals("")) {
            configJson = PrefsUtil.getString(application, "init" + k);
            AppConfig.handler.post(initTask);
            return;
        }

        // A stored ttAppKey, written by the csj branch of initPlatform on an earlier run, lets
        // that network start before any config is parsed. Both keys are cleared before
        // TTAdInit.init is called. If the SDK class is missing or anything in this block throws,
        // init returns here, and no config is fetched or applied.
        if (!PrefsUtil.getString(CJMobileAd.context, "ttAppKey").equals("")) {
            try {
                String ttAppIdLocal = PrefsUtil.getString(CJMobileAd.context, "ttAppKey");
                String ttTokenLocal = PrefsUtil.getString(CJMobileAd.context, "ttToken");
                Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                // A token of "gm" selects the gm path, matching the value check in the csj branch
                // of initPlatform.
                if (ttTokenLocal != null && ttTokenLocal.equals("gm")) {
                    AppConfig.useGm = true;
                    AppConfig.gmEnabled = true;
                } else {
                    AppConfig.useGm = false;
                    AppConfig.csjEnabled = true;
                }
                PrefsUtil.putString(CJMobileAd.context, "ttAppKey", "");
                PrefsUtil.putString(CJMobileAd.context, "ttToken", "");
                new TTAdInit().init(application, ttAppIdLocal);
            } catch (Exception ignored) {
                return;
            }
        }

        // Screen size is stored in AppConfig before any initTask is posted below.
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.screenHeight = dm.heightPixels;

        LogUtil2.log("width", AppConfig.screenWidth + "");
        LogUtil2.log("height", AppConfig.screenHeight + "");
        LogUtil2.log("sdk", getSdkVersion());
        LogUtil2.log("init", k);

        // A cached config for this key is applied at once. Because configJson is then non-empty,
        // the network response below is only saved and takes effect on the next launch.
        if (!PrefsUtil.getString(application, "init" + k).equals("")) {
            // 配置缓存
            configJson = PrefsUtil.getString(application, "init" + k);
            AppConfig.handler.post(initTask);
        }

        // 获取配置
        final String finalK = k;
        // The request body carries only the app key.
        Map<String, Object> p = new HashMap<>();
        p.put("appKey", k);
        HttpUtil.init(application);
        HttpUtil.request(application, "https://api.adsdk.example/app/map", p, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                LogUtil2.log("init-error", "code:" + e.hashCode() + "-msg:" + e.getMessage());

                // A failure matters only if nothing has been applied yet. In that case it falls
                // back to the cache, or reports the error through initFailedTask.
                if (configJson == null || configJson.equals("")) {
                    if (!PrefsUtil.getString(application, "init" + k).equals("")) {
                        // 配置缓存
                        configJson = PrefsUtil.getString(application, "init" + finalK);
                        AppConfig.handler.post(getInitTask());
                    } else {
                        errorMessage = "初始化失败：code：" + e.hashCode() + "--message:" + e.getMessage();
                        AppConfig.handler.post(getInitFailedTask());
                    }
                }
            }

            @Override
            public void onSuccess(String json) {
                // 保存配置
                PrefsUtil.putString(application, "init" + finalK, json);
                // The response is cached whatever its code field says. It is parsed now only if no
                // config was applied yet, as on a first launch with no cache.
                if (configJson == null || configJson.equals("")) {
                    configJson = json;
                    AppConfig.handler.post(getInitTask());
                }
            }
        });

    }

    /**
     * A fixed integer, separate from the string built by getSdkVersion.
     */
    public static int getSdkCode() {
        return 30301;
    }

    /**
     * Appends "a", ".3.3" and ".1", giving "a.3.3.1".
     */
    public static String getSdkVersion() {
        StringBuilder sb = new StringBuilder("");
        sb.append("a").append(".3.3").append(".1");
        return sb.toString();
    }

    /**
     * Sets the flag in both AppConfig and DisplayUtil, but getAppList checks only the AppConfig
     * copy.
     */
    public static void isCanUseAppList(boolean e) {
        AppConfig.canUseAppList = e;
        DisplayUtil.setCanUseAppList(e);
    }

    /**
     * Checks whether this pid runs under the application's default process name, so false means
     * another process of the app. Throws if the package lookup fails.
     */
    public static boolean isMainProcess(Context context) throws PackageManager.NameNotFoundException {
        return isPidOfProcessName(context, android.os.Process.myPid(), getMainProcessName(context));
    }

    /**
     * Scans from the last character down and returns false at the first non-digit. An empty string
     * returns true because the loop never runs. Character.isDigit also accepts non-ASCII Unicode
     * digits.
     */
    public static boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first running process with this pid and returns whether its name matches. A pid
     * absent from the list gives false.
     */
    public static boolean isPidOfProcessName(Context context, int pid, String processName) {
        if (processName == null)
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.pid == pid) {
                String tmpName = process.processName;
                return tmpName.equals(processName);
            }
        }
        return false;
    }

    public static void offPersonal(boolean bz) {
        DisplayUtil.setOffPersonal(bz);
    }

    public static void privacyCompliance(Application application, boolean bz) {
        DisplayUtil.setPrivacyCompliance(application, bz);
    }

    public static void setAndroidId(Context context, String androidId) {
        AppConfig.setAndroidId(context, androidId);
    }

    public static void setAppAdListener(CJAppAdListener l) {
        AppConfig.appAdListener = l;
    }

    public static void setAppList(List<PackageInfo> list) {
        CJMobileAd.appList = list;
    }

    public static void setAppUserId(String s) {
        AppConfig.appUserId = s;
    }

    public static void setDebug(boolean e) {
        AppConfig.debug = e;
    }

    /**
     * Null or empty values are ignored, so an earlier imei stays. Any other value is kept in
     * AppConfig and persisted.
     */
    public static void setImei(Context context, String s) {
        if (s == null || s.equals("")) {
            return;
        }
        AppConfig.imei = s;
        AppConfig.saveImei(context, s);
    }

    public static void setOAIDCode(int i) {}

    /**
     * Same rule as setImei: null or empty is ignored, and any other value is stored and persisted.
     */
    public static void setOaid(Context context, String s) {
        if (s == null || s.equals("")) {
            return;
        }
        AppConfig.oaid = s;
        AppConfig.saveOaid(context, s);
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static String setConfigJson(String configJson) {
        CJMobileAd.configJson = configJson;
        return configJson;
    }

    public static String setErrorMessage(String errorMessage) {
        CJMobileAd.errorMessage = errorMessage;
        return errorMessage;
    }
    public static void handleInitResponse(Context application, String k, String configJson) {
        parseInitResponse(application, k, configJson);
    }
    public static void parseInitResponse(Context application, String k, String configJson) {
        try {
            JSONObject jso = new JSONObject(configJson);
            // optInt gives 0 when code is missing, so such a response is a failure, and its
            // message, empty if absent, is reported.
            if (jso.optInt("code") == 1) {
                setConfigJson(configJson); // save config json
                int ls = jso.optInt("ls");
                // Any non-zero ls clears AppConfig.lsFlag; zero or a missing ls leaves it
                // unchanged.
                if (ls != 0) {
                    AppConfig.lsFlag = false;
                }
                JSONArray dataArray = jso.optJSONArray("data");
                // With no data array no network starts, yet success is still posted.
                for (int i = 0; dataArray != null && i < dataArray.length(); i++) {
                    JSONObject jo = dataArray.optJSONObject(i);
                    initPlatform(application, jo);
                }
                // Posted after the loop, once every entry has been passed to initPlatform.
                AppConfig.handler.post(initSuccessTask);
            } else {
                setErrorMessage(jso.optString("message"));
                AppConfig.handler.post(initFailedTask);
            }
        } catch (JSONException e) {
            // Malformed JSON ends here, and the raw config text goes into the error message.
            e.printStackTrace();
            setErrorMessage("数据解析失败：" + configJson);
            AppConfig.handler.post(initFailedTask);
        }
    }

    public static void initPlatform(Context application, JSONObject jo) {
        String plat = jo.optString("plat");
        String id = jo.optString("id");
        String value = jo.optString("value");
        // optString gives empty for a missing id, so entries without an id are skipped entirely,
        // "jun" included.
        if (id == null || id.equals("")) {
            return;
        }
        // Cuts off everything from the first dash, so "csj-2" becomes "csj". A dash at index 0 is
        // kept, so "-csj" matches no case.
        if (plat.indexOf("-") > 0) {
            plat = plat.substring(0, plat.indexOf("-"));
        }
        // Each network case first checks with Class.forName that its SDK class is present; if it
        // is not, the exception is caught and the entry is skipped. Unknown plat values match no
        // case and change nothing.
        switch (plat) {
            case "csj":
                try {
                    Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    // A value of "gm" picks the gm path. The id and value are then saved so the
                    // next init can start this network early.
                    if (value != null && value.equals("gm")) {
                        AppConfig.useGm = true;
                        AppConfig.gmEnabled = true;
                    } else {
                        AppConfig.useGm = false;
                        AppConfig.csjEnabled = true;
                    }
                    new TTAdInit().init(application, id);
                    // Saved only after TTAdInit.init returns without throwing.
                    PrefsUtil.putString(CJMobileAd.context, "ttAppKey", id);
                    PrefsUtil.putString(CJMobileAd.context, "ttToken", value);
                } catch (Exception e) {
                    return;
                }
                break;
            case "gm":
                try {
                    Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    AppConfig.useGm = true;
                    new TTAdInit().init(application, id);
                    AppConfig.gmEnabled = true;
                } catch (Exception e) {

                }
                break;
            case "gdt":
                try {
                    Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                    new GdtAdInit().init(application, id);
                    AppConfig.gdtEnabled = true;
                    // gdtEnabled is already true before value is parsed, so a non-numeric value
                    // only leaves gdtValue unchanged.
                    value = value.trim();
                    if (!value.equals("")) {
                        AppConfig.gdtValue = Integer.parseInt(value);
                    }
                } catch (Exception e) {

                }
                break;
            case "ks":
                try {
                    Class.forName("com.kwad.sdk.api.KsAdSDK");
                    new KsAdInit().init(application, id);
                    AppConfig.ksEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "sig":
                try {
                    Class.forName("com.sigmob.windad.WindAds");
                    // Id and token are saved under keys containing AppConfig.appKey before the SDK
                    // init call, so they stay saved even if that call throws.
                    PrefsUtil.putString(application, "init-sig-" + AppConfig.appKey, id);
                    PrefsUtil.putString(application, "init-sig-token-" + AppConfig.appKey, value);

                    new SigmobAdInit().init(application, id, value);
                    AppConfig.sigAppId = id;
                    AppConfig.sigAppKey = value;
                } catch (Exception e) {
                    return;
                }
                break;
            case "bd":
                try {
                    Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
                    new BaiduAdInit().init(application, id);
                    AppConfig.bdEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "as":
                try {
                    Class.forName("com.beizi.fusion.BeiZis");
                    new AdSourceLoader().initSdk(application, id);
                    AppConfig.beiziEnabled = true;
                    PrefsUtil.putString(application, "init-beizi-" + AppConfig.appKey, id);
                } catch (Exception e) {
                    return;
                }
                break;
            case "qm":
                try {
                    Class.forName("com.hailiang.advlib.core.QMConfig");
                    // qm and hw inits take only the context; their id only has to be non-empty to
                    // reach this point.
                    new QmAdInit().init(application);
                    AppConfig.qmEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "tk":
                try {
                    Class.forName("com.anythink.core.api.ATSDK");
                    new AnyThinkAdInit().init(application, id, value);
                    AppConfig.tkEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "zy":
                try {
                    Class.forName("cj.mobile.zy.ad.LYAd");
                    new ZyAdInit().init(application, id);
                    AppConfig.zyEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "hw":
                try {
                    Class.forName("com.huawei.hms.ads.HwAds");
                    new HuaweiAdInit().init(application);
                    AppConfig.hwEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "jy":
                try {
                    Class.forName("cn.jy.ad.sdk.jyapi.AdSdk");
                    new JyAdInit().init(application, id);
                    AppConfig.jyEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "jun":
                try {
                    // Here id and value are read as numbers. For example, id "300" and value "x"
                    // set cctalkTime to 300, then the failed parse leaves cctalkPercent and both
                    // prefs unchanged.
                    cctalkTime = Integer.parseInt(id);
                    cctalkPercent = Integer.parseInt(value);

                    PrefsUtil.putInt(CJMobileAd.context, "cctalk_time", cctalkTime);
                    PrefsUtil.putInt(CJMobileAd.context, "cctalk_percent", cctalkPercent);

                } catch (Exception e) {

                }
                break;
            case "wm":
                try {
                    Class.forName("com.wangmai.appsdkdex.WMAdSdk");
                    new WangMaiAdInit().init(application, id, value);
                    AppConfig.wmEnabled = true;
                } catch (Exception e) {
                    return;
                }
                break;
        }
    }
}
