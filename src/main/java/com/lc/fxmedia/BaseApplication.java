/*
 * Application subclass that sets up app-wide services in stages and exposes them through static
 * fields that other code reads. onCreate runs only in the app's own process and configures
 * preferences, logging, the OkhttpParam and Http networking helpers, the CJ ad SDK and the WebView
 * data directory. doDefSetWithAgreement runs the remaining SDK setups, and InitAD starts the BeiZi
 * ad SDK; neither is called from this class. Until a stage runs, its static fields stay null, for
 * example locationModular, api and WXPayAction. handleUlinkUri and the location callback both
 * write into basePreferences.
 */
package com.lc.fxmedia;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.baidu.lbsapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.conn.ColorMatchingGet;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.pay.WXPayAction;
import com.lc.fxmedia.utils.DynamicTimeFormat;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia2.cache.ShareManager;
import com.lc.fxmedia2.net.DataResponse;
import com.lc.fxmedia2.services.LaunchData;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miretix.okhttp.OkhttpParam;
import com.miretix.utils.ActivityAdmin;
import com.miretix.utils.AppUtil;
import com.miretix.utils.LogUtil;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.http.Http;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@AppInit(name = "DemoApp", scale = 1.0f, log = false, crash = false)
public class BaseApplication extends AppApplication {

    /**
     * Set in onCreate; stays null in any process where onCreate returns early.
     */
    public static Context mAppContext;

    /**
     * Created in regToWx, so it is null until doDefSetWithAgreement has run.
     */
    public static IWXAPI api;

    public static LocationModular locationModular;

    public static BasePreferences basePreferences;

    public static String CONFIG_FILE_PATH = "";

    public static RiderPreferences riderPreferences;

    public static BaseApplication instance;

    /**
     * Set to true only by the CJ init success callback and never reset here; failure leaves it
     * false.
     */
    public static boolean isAdHasInit;//广告SDK已初始化

    /**
     * Replaced with a fresh default SwitchData on each onCreate.
     */
    public static ColorMatchingGet.SwitchData swichInfo;
    public BMapManager bMapManager;

    /**
     * The field has the same name as its type. In a type position such as new WXPayAction(...)
     * Java reads the type, but a bare WXPayAction in an expression inside this class means this
     * field.
     */
    public static WXPayAction WXPayAction;//微信付款

    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String TARGET_APP_ID = "YOUR_WX_TARGET_APP_ID";

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file pads the name with NUL characters,
     * and trim() strips them because it removes every character up to U+0020. Any failure returns
     * null.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtil.isNull(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // A missing or unreadable file lands here and falls through to the final return null.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static Context getContext() {
        return mAppContext;
    }

    @Override
    public void onCreate() {
        // In other processes this returns before super.onCreate, so instance, mAppContext and
        // every preference field stay null there.
        if (!AppUtil.isAppProcess(this)) return;
        super.onCreate();
        instance = this;
        mAppContext = this;
        basePreferences = new BasePreferences(this);
        ButterKnife.setDebug(false);
        riderPreferences = new RiderPreferences("RIDER");
        LogUtil.tag("客户端日志", BuildConfig.DEBUG);
        ActivityAdmin.getInstance().init(this);
        OkhttpParam.setShowLogcat(BuildConfig.DEBUG, BuildConfig.DEBUG);
        // Host, shared response handler and public parameter are registered before
        // LaunchData.startLoad runs on the next lines.
        OkhttpParam.setHost("https://api.app-host.example/");
        OkhttpParam.addPublicResponse(new DataResponse());
        OkhttpParam.addPublicParam("post_form", "android");
        LaunchData.startLoad();
        ShareManager.init(this);
        // Configures the separate Http helper, not OkhttpParam.
        initNetwork();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        swichInfo = new ColorMatchingGet.SwitchData();

        // Log output passes through only in debug builds, because isLoggable returns
        // BuildConfig.DEBUG.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BuildConfig.DEBUG;
            }
        });

        // The privacy and app-list settings are applied before init is called.
        CJMobileAd.privacyCompliance(BaseApplication.this, true);
        CJMobileAd.isCanUseAppList(false);
        // Initialization reports back through the listener. A failure is only logged, and success
        // flips isAdHasInit.
        CJMobileAd.init(BaseApplication.this, "YOUR_CJ_APP_ID", new CJInitListener() {
            @Override
            public void initFailed(String msg) {
                Log.v("ly_ad", "initFailed");
            }

            @Override
            public void initSuccess() {
                Log.v("ly_ad", "initSuccess");
                isAdHasInit = true;
            }
        });
        // Logged at error level in every build, not only in debug.
        Log.e("cjdeviceId", CJMobileAd.getCJDeviceId(this));

        //为当前进程的WebView设置单独的数据目录
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WebView.setDataDirectorySuffix(Application.getProcessName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A link that opened the app may carry a distributor's share: "fx:" and the encrypted share
     * (as in the copied share text), or a distribution_id parameter. That distributor is kept as
     * the superior for a later registration.
     */
    public void handleUlinkUri(android.net.Uri uri) {
        // A null link is ignored and nothing is saved.
        if (uri == null) return;
        String distributionId = null;
        try {
            // For an opaque link such as fx:<ciphertext>, getSchemeSpecificPart returns everything
            // after "fx:". It is decrypted to JSON, and only a share whose type is "dist" supplies
            // an id.
            if ("fx".equals(uri.getScheme())) {
                org.json.JSONObject share = new org.json.JSONObject(com.lc.fxmedia.utils.Utils.decryptRSA(uri.getSchemeSpecificPart()));
                // optString returns an empty string, not null, when distribution_id is absent.
                if ("dist".equals(share.optString("type"))) distributionId = share.optString("distribution_id");
            } else if (uri.isHierarchical()) {
                distributionId = uri.getQueryParameter("distribution_id");
            }
        } catch (Exception e) {
            // A decryption or JSON failure leaves distributionId null, so nothing is saved.
            Log.w("U-Link", "Unable to parse link " + uri, e);
        }
        // Every accepted link calls saveSuperiorId again, so the most recent link's id is the one
        // passed last.
        if (!TextUtil.isNull(distributionId)) basePreferences.saveSuperiorId(distributionId);
    }

    /**
     * 同意协议后，App需要做的事
     */
    public void doDefSetWithAgreement() {
        RealmManager.init(this);
        initSmartRefreshLayout();
        IMController.init(this);
        //初始化百度地图
        SDKInitializer.initialize(this);
        bMapManager = new BMapManager(this);
        bMapManager.init(iError -> {
            // Zero from the permission check means the key was accepted; any other code only logs.
            if (iError != 0) {
                Log.e("onGetPermissionState", "请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error:");
            } else {
                Log.e("onGetPermissionState", "key认证成功");
            }
        });
        // Created here, so WXPayAction is null before the agreement step.
        WXPayAction = new WXPayAction(this);

        initBugly();

        Utils.init(this);

        MobSDK.init(this);

        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);

        // The module and its one-shot callback are registered here, so location fields in
        // basePreferences fill only after this step.
        locationModular = new LocationModular(this);
        locationModular.addOnLocateionChangeCallBack(onLocationChangeCallBack);

        // Registration with WeChat runs last in this sequence.
        regToWx();
    }

    /**
     * Starts BeiZis with AD_APP_ID. Each of the five permission hooks returns true, so the SDK may
     * use location, WiFi state, phone state, OAID and GAID.
     */
    public void InitAD() {
        BeiZis.init(this, AppConfig.AD_APP_ID, new BeiZiCustomController() {
            /**
             * 是否可以使用位置
             */
            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            /**
             * 是否可以使用WiFi状态
             */
            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            /**
             * 是否可以使用手机状态
             */
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            /**
             * 是否可以使用oaid信息
             */
            @Override
            public boolean isCanUseOaid() {
                return true;
            }

            /**
             * 是否可以使用gaid信息
             */
            @Override
            public boolean isCanUseGaid() {
                return true;
            }
        });
    }

    /**
     * Sets global creators, so every SmartRefreshLayout made afterwards gets a ClassicsHeader with
     * a DynamicTimeFormat and a ClassicsFooter.
     */
    private void initSmartRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    private void initNetwork() {
        // Sets 50 as the Http helper's overall timeout value and turns its logging on in every
        // build.
        Http.getInstance().allTimeout(50);
        Http.getInstance().setIsLog(true);
        // Gives the Http helper a factory that builds a LoadingDialog for a given context, along
        // with the show and dismiss calls it uses on that dialog.
        Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
            @Override
            public void show(LoadingDialog dialog) {
                dialog.show();
            }

            @Override
            public void dismiss(LoadingDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public LoadingDialog create(Context context) {
                return new LoadingDialog(context);
            }
        });
    }

    /**
     * One-shot listener: it saves the first fix into basePreferences, then unregisters itself, so
     * later fixes are ignored until it is added again. Latitude 31.23 is stored as the string
     * "31.23".
     */
    private final LocationModular.OnLocateionChangeCallBack onLocationChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocation(AMapLocation aMapLocation) {
            basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));

            basePreferences.saveCountry(aMapLocation.getCountry());
            basePreferences.saveProvince(aMapLocation.getProvince());
            basePreferences.saveCity(aMapLocation.getCity());
            basePreferences.saveDistrict(aMapLocation.getDistrict());

            locationModular.removeOnLocateionChangeCallBack(onLocationChangeCallBack);
            Log.e("onLocation: ",
                    "aMapLocation.getProvince()" + aMapLocation.getProvince() +
                            "aMapLocation.getCity()" + aMapLocation.getCity() +
                            "aMapLocation.getCountry()" + aMapLocation.getCountry() +
                            "aMapLocation.getStreet()" + aMapLocation.getStreet() +
                            "aMapLocation.getAddress()" + aMapLocation.getAddress()
            );
            // The two numbers are joined with no separator, so 31.23 and 121.47 log as
            // "31.23121.47".
            Log.e("onLocation: ", aMapLocation.getLatitude() + "" + aMapLocation.getLongitude());
        }
    };


    //初始化bugly
    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // getProcessName may return null, and that case is treated like the main process below.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are allowed only when the process name is unknown or equals the package name. A
        // process named "<package>:remote" differs from "<package>", so it gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before onCreate touches
        // classes that may sit in secondary dex files.
        MultiDex.install(base);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN clears Glide's memory cache; other levels just reach the
        // superclass.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
    }

    private void regToWx() {
        // The api is created with signature checking on and registered right away.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        api.registerApp(APP_ID);

        // The anonymous receiver lives as long as the application object. It re-registers APP_ID
        // whenever the ACTION_REFRESH_WXAPP broadcast arrives.
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
