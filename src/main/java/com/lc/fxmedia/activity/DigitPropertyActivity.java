/*
 * Hosts an H5 page in a WebView and connects it to native features. The page loads the first time
 * the window gains focus. When a home-site page finishes loading, the activity asks for location
 * and phone permissions, takes one location fix, and pushes member id, token, coordinates and
 * phone into the page through setParams. The page calls back through the "android" JavaScript
 * interface to open native screens, dial, navigate, pay, or pick a photo or video, and the upload
 * URL goes back through onPhotoResult or onVideoResult. EventBus events reload the page or report
 * a finished payment, and the flags isFirst, isLocationRequesting and hasLocationResult limit the
 * parameter push to one round.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.permissions.XXPermissions;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ImageVideoLimitPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.conn.UploadVideoPost;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.im.entity.ImageVideoLimitEntity;
import com.lc.fxmedia.im.ui.dialog.PublishPicDialog;
import com.lc.fxmedia.recharge.activity.RechargeCenterActivity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.FileUtil;
import com.lc.fxmedia.utils.JsonUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.JSCallbean;
import com.lc.fxmedia2.beans.JSLocationBean;
import com.lc.fxmedia2.beans.JSbean;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数字物业
 */
public class DigitPropertyActivity extends AppCompatActivity {
    /**
     * First page loaded and the reference for isHomeSite; its host decides which links stay inside
     * the WebView and which finished pages trigger the parameter push.
     */
    private static final String HOME_URL = "https://m.app.example/web/#/";
    private WebView wvSzwy;
    /**
     * Set by onReceivedError and cleared at each onPageStarted, so a page that failed during its
     * own load does not trigger the push in onPageFinished.
     */
    private boolean loadError = false;
    /**
     * Upper size bound in bytes, kept as a decimal string because upVideo reads it with
     * Long.parseLong; the default is 10 * 1024 * 1024 = 10485760, and getVideoConfig replaces it
     * with the server value on success.
     */
    private String video_max_size = "" + 10 * 1024 * 1024;

    /**
     * Becomes true once setParams has been sent and blocks further pushes; only the refresh
     * callback in sendParamsToH5 clears it, just before reloading.
     */
    private boolean isFirst = false;
    /**
     * Makes onWindowFocusChanged load HOME_URL on the first focus gain only, not each time the
     * window regains focus.
     */
    private boolean isPageLoaded = false;
    /**
     * True from the permission request until sendParamsToH5 runs, so extra onPageFinished calls in
     * between do not start a second request.
     */
    private boolean isLocationRequesting = false;
    /**
     * Once any location callback has arrived, even a failed one, later pushes skip permissions and
     * location and send the stored coordinates directly.
     */
    private boolean hasLocationResult = false;
    /**
     * Created for each request and released after its single result or in onDestroy; null while no
     * request is running.
     */
    private AMapLocationClient mLocationClient;
    private String headPathLocal = "";
    /**
     * One upload request reused for every picked image; onActivityResult clears and refills picArr
     * before each execute, and the returned view_url is passed to the page's onPhotoResult through
     * a post on the WebView.
     */
    private final UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) {
            wvSzwy.post(() -> wvSzwy.loadUrl("javascript:onPhotoResult('" + info.view_url + "')"));
        }
        @Override
        public void onFail(String toast, int type) {
            UtilToast.show("上传失败：" + toast);
        }
    });
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with getFixedFontScaleContext before the activity is
        // attached, so everything the activity later reads through its context uses the wrapped
        // one.
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus here, and onDestroy unregisters it. The WebView is only
        // configured, not loaded; loading waits for window focus, while getVideoConfig fetches the
        // upload limit in the background.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digit_property_layout);
        wvSzwy = findViewById(R.id.wv_szwy);

        EventBus.getDefault().register(this);
        initWebView();
        getVideoConfig();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isPageLoaded) {
            // The flag is set before loadUrl, so a later focus change never loads the home page
            // again.
            isPageLoaded = true;
            wvSzwy.loadUrl(HOME_URL);
        }
    }

    /**
     * Returns true only for https URLs whose host equals the HOME_URL host, ignoring case; a null
     * URL, an http URL on the same host, or a subdomain all return false.
     */
    private boolean isHomeSite(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String homeHost = Uri.parse(HOME_URL).getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && homeHost != null && homeHost.equalsIgnoreCase(uri.getHost());
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and later, the WebView and everything inside it are left out of autofill.
            wvSzwy.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // resumeTimers restarts JavaScript timers for every WebView in the process, and onResume
        // restarts this view, before the first load.
        wvSzwy.resumeTimers();
        wvSzwy.onResume();
        //关键配置：打开H5页面JS调原生的方法
        WebSettings webSettings = wvSzwy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);

        // File and content URLs may be loaded, but a file page may not reach other origins or
        // other file URLs.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允许 file 页面跨域
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an https page may not load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //前端(js) 调android(java)
        wvSzwy.addJavascriptInterface(new WebJsInterface(), "android");

        // Home-site links are loaded in this WebView; any other URL goes to the system through
        // ACTION_VIEW. Returning true on both paths means the WebView never follows a link by
        // itself, and if no app can handle the URL, the exception is printed and nothing opens.
        wvSzwy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isHomeSite(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts error-free; onReceivedError may set the flag again before
                // onPageFinished checks it.
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 重复强制开启
                view.getSettings().setBlockNetworkImage(false);
                view.getSettings().setLoadsImagesAutomatically(true);

                // The push runs only after an error-free load of a home-site page while isFirst is
                // false, and it is posted 300 ms later on the WebView's thread.
                if (!loadError && !isFirst && isHomeSite(url)) {
                    wvSzwy.postDelayed(() -> sendParamsWithCurrentLocation(), 300);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding.
                handler.cancel();
            }
        });

        // 设置 WebChromeClient
        wvSzwy.setWebChromeClient(new WebChromeClient());

        // 设置按键监听器
        wvSzwy.setOnKeyListener((view, keyCode, event) -> {
            // On back key-down, if the WebView has history it steps back and consumes the event;
            // otherwise returning false leaves the key to the activity's normal handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (wvSzwy.canGoBack()) {
                    wvSzwy.goBack();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * 获取当前位置后发送参数给H5
     */
    private void sendParamsWithCurrentLocation() {
        // Returns at once if parameters were already sent, a request is already pending, or the
        // activity is closing.
        if (isFirst || isLocationRequesting || isFinishing()) {
            return;
        }

        // With an earlier result, the push uses the coordinates saved in preferences and asks for
        // no reload.
        if (hasLocationResult) {
            sendParamsToH5(false);
            return;
        }

        // Set before the permission request, so an onPageFinished that arrives while the
        // permission dialog is open returns early.
        isLocationRequesting = true;

        // Below Android 8 READ_PHONE_NUMBERS does not exist, and READ_PHONE_STATE covers the phone
        // numbers.
        PermissionUtils.permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE
        ).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                requestCurrentLocation();
            }

            @Override
            public void onDenied() {
                // On denial, the push still happens, with whatever coordinates are stored and no
                // reload.
                sendParamsToH5(false);
            }
        }).request();
    }

    private void requestCurrentLocation() {
        // A single high-accuracy fix without an address lookup; the listener fires once, then the
        // client is released.
        mLocationClient = new AMapLocationClient(this);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(false);

        mLocationClient.setLocationOption(option);

        mLocationClient.setLocationListener(location -> {
            // Success means a non-null location with error code 0, and only then are the
            // coordinates saved. hasLocationResult is set either way, so a failed fix is not
            // retried on later loads.
            boolean locationSuccess = location != null && location.getErrorCode() == 0;

            if (locationSuccess) {
                BaseApplication.basePreferences.saveLat(String.valueOf(location.getLatitude()));
                BaseApplication.basePreferences.saveLng(String.valueOf(location.getLongitude()));
            }

            hasLocationResult = true;
            // Success is passed as isRefresh, so only a good fix makes the page reload with the
            // new coordinates.
            sendParamsToH5(locationSuccess);
            releaseLocationClient();
        });

        mLocationClient.startLocation();
    }

    private void sendParamsToH5(boolean isRefresh) {
        // Cleared on every path, including the early returns below, so the pending state never
        // outlives this call.
        isLocationRequesting = false;

        if (isFirst || isFinishing() || wvSzwy == null) {
            return;
        }

        // Every value is read from basePreferences at call time; the coordinates are either the
        // ones just saved or older stored ones.
        JSbean jSbean = new JSbean(
                BaseApplication.basePreferences.readMemberId(),
                BaseApplication.basePreferences.getToken(),
                BaseApplication.basePreferences.readLat(),
                BaseApplication.basePreferences.readLng(),
                BaseApplication.basePreferences.getPhone()
        );

        // Set before the script runs, so onPageFinished calls for further loads skip the push.
        isFirst = true;

        // The JSON is placed in single quotes as the setParams argument. With isRefresh, the
        // callback clears isFirst and reloads. The reloaded page pushes again, but
        // hasLocationResult is now true, so that second push has isRefresh false and the cycle
        // stops with isFirst true.
        wvSzwy.evaluateJavascript("javascript:setParams('" + JsonUtil.toJson(jSbean) + "')", value -> {
            if (isRefresh && !isFinishing() && wvSzwy != null) {
                isFirst = false;
                wvSzwy.reload();
            }
        });
    }


    /**
     * Stops and destroys the client, then nulls the field, so a second call, such as from
     * onDestroy, does nothing.
     */
    private void releaseLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * JS注入给H5的类
     */
    public class WebJsInterface {

        /**
         * H5决定跳转到原生的哪个页面
         */
        @JavascriptInterface
        public void goNativePage(String content) {

            // content is JSON; if it cannot be parsed into a bean, the call is ignored.
            JSCallbean jsCallbean = JsonUtil.parseJsonToBean(content, JSCallbean.class);

            if (jsCallbean == null) {
                return;
            }

            // goPage picks the native target; values not listed below do nothing.
            switch (jsCallbean.getGoPage()) {
                // The three bill types open the same recharge screen, which gets the goPage string
                // as life_title.
                case "huafei":
                case "ranqi":
                case "dianfei":
                    //生活缴费:
                    //1.话费，2.燃气，3.电费
                    DigitPropertyActivity.this.startActivity(new Intent(DigitPropertyActivity.this, RechargeCenterActivity.class)
                            .putExtra("life_title", jsCallbean.getGoPage())
                    );
                    break;
                case "webView":
                    //h5地址：
                    WebviewNewActivity.startWithUrl(jsCallbean.getPageName(), jsCallbean.getWebUrl());
                    break;
                // Both detail routes pass the bean's id under the key "integral_order_id".
                case "productDetails":
                    //商城商品详情
                    HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL, "integral_order_id", jsCallbean.getId());
                    break;
                case "merchantDetails":
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", jsCallbean.getId());
                    //商家主页
                    break;
            }
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            // Dials directly with ACTION_CALL only when CALL_PHONE is granted; a denial does
            // nothing.
            XXPermissions.with(DigitPropertyActivity.this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .request((permissions, allGranted) -> {
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    });
        }

        @JavascriptInterface
        public void navigation(String location) {
            // 接收传递的 JSON 数据并解析出来
            JSLocationBean jsLocationBean = JsonUtil.parseJsonToBean(location, JSLocationBean.class);
            if (jsLocationBean != null) {
                // 打开地图
                openMap(jsLocationBean.getFull_address());
            }
        }

        @JavascriptInterface
        public void getVideo() {
            // Starts the video flow, whose upload result reaches the page through onVideoResult.
            openVideo();
        }

        @JavascriptInterface
        public void getPhoto() {
            // Starts the photo flow, whose upload result reaches the page through onPhotoResult.
            openPhoto();
        }

        @JavascriptInterface
        public void goPay(String content) {
            JSCallbean jsCallbean = JsonUtil.parseJsonToBean(content, JSCallbean.class);
            if (jsCallbean == null) {
                return;
            }
            // The cashier desk gets the amount, the property order id and the source "H5balance";
            // onPaySuccess later returns the order id to the page.
            HashMap<String, Object> map = new HashMap<>();
            map.put("money", jsCallbean.getTotal_fee());
            map.put("id", jsCallbean.getProperty_order_id());
            map.put("from", "H5balance");
            HostActivity.gotoActivity(RouteModule.CASHIER_DESK, map);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(String event) {
        // Only the string "onLocationChanged" reloads the page. Because isFirst stays true after a
        // finished push, this reload does not send setParams again.
        if ("onLocationChanged".equals(event)) {
            if (wvSzwy != null) {
                wvSzwy.reload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(JSCallbean event) {
        if (event != null) {
            if (wvSzwy != null) {
                // Passes the paid order id to the page's paySuccessFn; null events are ignored and
                // the script's return value is not used.
                String url = "javascript:paySuccessFn('" + event.getProperty_order_id() + "')";  // 可以传递参数，和方法中的参数个数对应
                wvSzwy.evaluateJavascript(url, null);
            }
        }

    }

    /**
     * 将地址发给原生的地图去导航
     */
    private void openMap(String mAddress) {
        try {
            // Tries the first map app's route URI, then the second app's intent URI, and shows a
            // toast if neither package is installed; the address is inserted as the destination.
            if (isInstalled("com.autonavi.minimap")) {
                Intent intent = Intent.getIntent("androidamap://route?sourceApplication=app&" + "sname=我的位置&dname=" + mAddress + "&dev=0&m=0&t=1");
                startActivity(intent);
                UtilToast.show("打开高德地图");
            } else if (isInstalled("com.baidu.BaiduMap")) {
                Intent intent = Intent.getIntent("intent://map/direction?" + "origin=我的位置&destination=" + mAddress + "&mode=driving&" + "src=app#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent);
                UtilToast.show("打开百度地图");
            } else {
                UtilToast.show("请安装地图应用");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private boolean isInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        // Scans the full installed-package list for an exact package-name match.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            if (packageName.equals(packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开相机相册
     */
    private void openPhoto() {
        // Needs camera and storage; when granted, a dialog offers album or camera, and a denial
        // shows the settings dialog.
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE).callback(
                new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        HeadDialog dialog = new HeadDialog(DigitPropertyActivity.this) {
                            @Override
                            protected void onAlbum() {
                                openGallery();
                            }

                            @Override
                            protected void onCamera() {
                                openCamera();
                            }
                        };
                        dialog.show();
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog();
                    }
                }
        ).request();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Picks one compressed image; the result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相机
     */
    private void openCamera() {

        // Uses the same CHOOSE_REQUEST code as the gallery, so both sources share one result path.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开视频
     */
    private void openVideo() {
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE).callback(
                new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        new PublishPicDialog(DigitPropertyActivity.this, new String[]{
                                "拍视频", "从相册选择"}) {
                            @Override
                            protected void onItemOne() {
                                // Recording passes the file path straight to upVideo without going
                                // through onActivityResult.
                                RecordVideoActivity.startActivity(DigitPropertyActivity.this, (path, bitmap) -> upVideo(path));
                            }

                            @Override
                            protected void onItemTwo() {
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                // Request code 1 is the video-pick branch of onActivityResult.
                                startActivityForResult(intent, 1);
                            }

                        }.show();
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog();
                    }
                }
        ).request();
    }

    /**
     * 上传视频
     */
    private void upVideo(String filePath) {
        try {
            File ff = new File(filePath);
            // Example: with the default 10485760, a file of exactly 10485760 bytes fails the
            // strict "<" check and is rejected.
            long dSize = Long.parseLong(video_max_size);

            if (FileUtil.getFileSize(ff) < dSize) {
                // The progress dialog is dismissed in both the success and the failure callback.
                Http.getInstance().show();
                UploadVideoPost uploadVideoPost = new UploadVideoPost(
                        new AsyCallBack<UploadVideoPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, UploadVideoPost.Info info) {
                                Http.getInstance().dismiss();
                                wvSzwy.post(() -> wvSzwy.loadUrl("javascript:onVideoResult('" + info.url + "')"));
                            }

                            @Override
                            public void onFail(String toast, int showType) {
                                Http.getInstance().dismiss();
                                UtilToast.show(toast);
                            }
                        });
                uploadVideoPost.video = ff;
                uploadVideoPost.execute(this,true);
            } else {
                // Converts bytes to MB for the message; 10485760 gives 10.0, shown as "10.00", and
                // 524288 gives 0.5, shown as ".50".
                double num = dSize / (1024.0 * 1024.0);
                DecimalFormat df = new DecimalFormat("#.00");
                ToastUtils.showShort("视频不能超过" + df.format(num) + "MB");
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) return;

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            if (obtainMultipleResult != null && !obtainMultipleResult.isEmpty()) {
                // The first selected item's compressed path is uploaded with type "property".
                headPathLocal = obtainMultipleResult.get(0).getCompressPath();
                uploadPicPost.picArr.clear();
                uploadPicPost.picArr.add(new File(headPathLocal));
                uploadPicPost.type="property";
                uploadPicPost.execute(true);
            }
        } else if (requestCode == 1) {
            Uri selectedVideo = data.getData();
            // The picked content URI is resolved to a file path through the DATA column; a missing
            // row or column gives a null path.
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedVideo,
                    filePathColumn, null, null, null);
            if (null != cursor) {
                boolean hasRow = cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                String videoPath = (hasRow && columnIndex >= 0) ? cursor.getString(columnIndex) : null;
                // The cursor is closed before the upload starts; a null cursor means nothing
                // happens at all.
                cursor.close();

                // Only paths ending in lowercase ".mp4" are accepted; for example, "clip.MP4" gets
                // the toast.
                if (videoPath != null && videoPath.endsWith(".mp4")) {
                    upVideo(videoPath);
                } else {
                    Toast.makeText(this, "请选择MP4视频", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Cancel only closes the dialog; confirm opens this app's details page in system settings.
     */
    private void showPermissionDialog() {
        new MyStyleDialog(this, "提示", "需要开启相机/存储权限", "取消", "去设置") {
            @Override
            protected void onCancel() {
                dismiss();
            }

            @Override
            protected void OnConfirm() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                dismiss();
            }
        }.show();
    }

    private void getVideoConfig() {
        new ImageVideoLimitPost(new AsyCallBack<ImageVideoLimitEntity>() {
            @Override
            public void onSuccess(String toast, int type, ImageVideoLimitEntity bean) {
                // Only response code "0" replaces the limit; failures keep the current value.
                if (bean != null && "0".equals(bean.code)) {
                    // Kept as a string and parsed only when upVideo runs.
                    video_max_size = bean.data.video_max_size;
                }
            }

            @Override
            public void onEnd(String toast, int type) {
            }
        }).execute(false);
    }


    @Override
    protected void onDestroy() {
        // Releases the location client, detaches the JavaScript interface, blanks the page, clears
        // history and destroys the WebView, then unregisters from EventBus before the superclass
        // call.
        releaseLocationClient();
        if (wvSzwy != null) {
            wvSzwy.removeJavascriptInterface("android");
            wvSzwy.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvSzwy.clearHistory();
            wvSzwy.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
