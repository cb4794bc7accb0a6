/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls methods exposed
 * through the FxUtils JavaScript interface for permissions, picking a gallery video, sharing,
 * downloading and opening native screens, and native code replies by evaluating JavaScript
 * callbacks such as setFilePermission, getVideoImageUrl and dismissLoading. A picked video's
 * absolute path is kept in selectedVideoPaths, and only those paths are served back when the page
 * requests them under domainUrl. EventBus events are forwarded to the page as JSON between
 * registration in onCreate and unregistration in onDestroy. Per-kind counters in preferences
 * decide whether a system permission prompt or a settings dialog is shown.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.PermissionListFile;
import com.lc.fxmedia.R;
import com.lc.fxmedia.VideoDownloader;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.im.dao.MomentCreateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.ui.activity.video.FollowUserEvent;
import com.lc.fxmedia.im.ui.activity.video.ShortVideoActivity;
import com.lc.fxmedia.im.ui.activity.video.VideoBean;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.miretix.utils.ToastUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can route the results for request codes
 * 10001, 10005 and 10006 to onPermissionsGranted and onPermissionsDenied.
 */
public class DigitalHumanActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    LinearLayout llContent;

    WebView webView;
    /**
     * Becomes true only through noticeAndroid(true); a false argument leaves it unchanged.
     */
    private boolean isVueVideoExist = false;

    /**
     * Serves as the start page, as the host compared by isDomainUrl, and as the prefix stripped
     * from intercepted video requests.
     */
    private String domainUrl = "https://digital.example";

    /**
     * Used by requestVideoAndRecordPermissions, and checked in onRequestPermissionsResult rather
     * than in the EasyPermissions callbacks.
     */
    private static final int PERMISSION_REQUEST_CODE = 30001;

    /**
     * Stays 0 until the page calls setUid; it is forwarded to ShortVideoActivity as "UID".
     */
    private int uid = 0;

    // 用户从相册选择的视频文件路径，供网页通过本地地址播放
    private final Set<String> selectedVideoPaths = Collections.synchronizedSet(new HashSet<String>());
    
    // 主线程Handler
    private Handler mainHandler;
    /**
     * mainHandler is created before initWebView because the bridge methods post their WebView
     * calls through it. EventBus registration comes last and is paired with unregister in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_human);
        
        // 初始化Handler
        mainHandler = new Handler(Looper.getMainLooper());
        
        llContent = this.findViewById(R.id.ll_digital_human);

        webView = this.findViewById(R.id.web_digital);

        // The status bar height becomes the top margin of llContent, so the back button and the
        // page sit below the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();

        // The cast requires llContent's parent to be a ConstraintLayout; any other parent would
        // throw ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llContent.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        llContent.setLayoutParams(layoutParams);

        findViewById(R.id.iv_digital_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initWebView();

        EventBus.getDefault().register(this);
    }

    /**
     * Hides the scrollbars and disables overscroll glow. The touch listener returns false, so
     * every event still reaches the WebView's own handling.
     */
    private void setWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE){
                }
                return false;
            }
        });
        webView.setScrollContainer(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Configures the settings, registers this activity as window.FxUtils, starts loading
     * domainUrl, and then installs the clients that route navigation, serve local videos and
     * answer page permission requests.
     */
    protected void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(false);
        }
        //关键点
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不做页面缓存
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A later call disables the application cache again, and that last call is the one that
        // takes effect.
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        //设置应用的缓存内容
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        // Geolocation data goes under the app-private "database" directory that getDir creates if
        // it is missing.
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        settings.supportMultipleWindows();

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //允许javascript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // getInstance returns this activity. The page can reach only the methods marked
        // @JavascriptInterface, and WebView invokes them on its own background thread rather than
        // the UI thread.
        webView.addJavascriptInterface(getInstance(), "FxUtils");
        webView.loadUrl(domainUrl);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that pass isDomainUrl stay in this WebView. Any other URL is handed to the
                // system as an ACTION_VIEW intent, and a failure such as no matching app is only
                // logged. Returning true in both cases keeps the WebView from navigating by
                // itself.
                if (isDomainUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.i("WebView","数字人的请求地址是:" + url);
                return true;
            }

            // Cancelling leaves any page with a certificate error unloaded instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时中止加载
                handler.cancel();
            }

            // WebView calls this off the UI thread, which is why selectedVideoPaths is a
            // synchronized set. For example, domainUrl + "/storage/emulated/0/DCIM/a.mp4" is
            // stripped to "/storage/emulated/0/DCIM/a.mp4". It is served from disk only if that
            // absolute path was recorded in onActivityResult; otherwise default loading applies.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Check if the request is for a video file.
                String url = request.getUrl().toString();

                // The ".mp4" test matches anywhere in the URL, query string included, and replace
                // removes every occurrence of domainUrl, not only the prefix.
                if (url.startsWith(domainUrl) && url.contains(".mp4")) {
                    String replace = url.replace(domainUrl, "");
                    Log.i("本地图片路径：", replace.trim());
                    File videoFile = new File(replace.trim());
                    // A remainder without a leading slash resolves against the process working
                    // directory, so it will not match a recorded path and falls through to the
                    // network.
                    if (!selectedVideoPaths.contains(videoFile.getAbsolutePath())) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    try {
                        // The open stream is handed to WebView, which reads the response body from
                        // it. If the file is missing, the exception is logged and the request
                        // loads normally.
                        FileInputStream fileInputStream = new FileInputStream(videoFile);
                        WebResourceResponse webResourceResponse = new WebResourceResponse("video/mp4", "UTF-8", fileInputStream);

                        return webResourceResponse; // Return the requested video file to be played in WebView.
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Mirrors the page's console output to logcat under the "数字人" tag.
                Log.w("数字人", "onConsoleMessage " + consoleMessage.messageLevel() + " " +
                        consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            // Grants every requested resource, such as microphone or camera for getUserMedia, only
            // to an https origin whose host equals domainUrl's; any other origin is denied.
            // PermissionRequest exists from Lollipop on, hence the version check.
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.getOrigin() != null && isDomainUrl(request.getOrigin().toString())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }

            // Confirming at once and returning true makes alert() return to the page without
            // showing any dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
                result.confirm();
                return true;
            }

        });
    }

    /**
     * pauseTimers affects all WebViews in the process, not just this one, so onResume must call
     * resumeTimers or JavaScript timers stay stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();  // 小心这个！！！暂停整个 WebView 所有布局、解析、JS。
            webView.onPause();      // 暂停当前 WebView 的动画、视频等
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }


    /**
     * Unregistering before super.onDestroy pairs with the register in onCreate, so EventBus no
     * longer holds this activity afterwards.
     */
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, as evaluateJavascript requires. The bean's JSON is inserted as
     * an object literal, so changeItemData receives an object; changeVideoListData calls the same
     * function with two numbers instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoBean eventBus){
        String str = new Gson().toJson(eventBus);

        String jsCode = "javascript:changeItemData(" + str + ")";
        webView.evaluateJavascript(jsCode, null);
        
        Log.i("视频操作",str);
    }

    /**
     * 接受ShortVideoActivity页面的关注用户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowUserEvent eventBus){
        // 检查webView是否可用
        if(webView == null) {
            return;
        }

        // The JSON is wrapped in single quotes with each ' escaped, so navToPortfolio receives a
        // string rather than an object.
        String str = new Gson().toJson(eventBus);
        String jsCode = "javascript:window.navToPortfolio('" + str.replace("'", "\\'") + "')";
        webView.evaluateJavascript(jsCode, null);
        Log.i("视频操作","navToPortfolio: " + str);
    }


    /**
     * Only a RESULT_OK result from the gallery picker is handled. A cancelled pick sends nothing
     * to the page, and an empty selection shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择视频的回调
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() > 0) {
                            String fileUrl = selectList.get(0).getPath();
                            Log.i("数字人","视频路径:" + fileUrl);
                            // File.length() returns 0 for a missing file. The long is cast to int,
                            // so sizes of 2^31 bytes or more wrap.
                            int length = (int) new File(selectList.get(0).getPath()).length();
                            Log.i("数字人","视频大小:" + length);
                            // Recording the absolute path is what lets shouldInterceptRequest
                            // serve this file later. Nothing in this class removes entries, so
                            // they last as long as the activity.
                            selectedVideoPaths.add(new File(fileUrl).getAbsolutePath());
                            // 转义后放入JS字符串
                            String escapedUrl = fileUrl.replace("\\", "\\\\").replace("'", "\\'");
                            // Backslashes are escaped before quotes. For example, /sdcard/a'b.mp4
                            // with length 1024 becomes getVideoImageUrl('/sdcard/a\'b.mp4',1024).
                            String url = "javascript:getVideoImageUrl('" + escapedUrl + "'," + length + ")";
                            webView.evaluateJavascript(url, null);
                        } else {
                            ToastUtil.Toast(context, "选择取消");
                        }
                        break;

                    }
            }
        }
    }



    /**
     * Returns the member id stored in preferences, unchanged, to the page.
     */
    @JavascriptInterface
    public String getFxCode() {
        Log.i("数字人ID", BaseApplication.basePreferences.readMemberId() + "");
        return BaseApplication.basePreferences.readMemberId();
    }

    // 获取手机号
    @JavascriptInterface
    public String getPhoneNum() {
        return BaseApplication.basePreferences.getPhone();
    }


    /**
     * Returns true only when all three permissions are already held. Otherwise it starts the
     * system request and returns false immediately, and the outcome arrives later in
     * onRequestPermissionsResult, not as this return value.
     */
    @JavascriptInterface
    public boolean JsRequestPermissions(){
        // 请求音视频权限（录音权限+文件存储权限）
        return requestVideoAndRecordPermissions();
    }

    // 去系统相册选择视频
    @JavascriptInterface
    public void chooseVideo() {
        // Opens the picker for one video with no camera option. Cropping uses the screen width as
        // both ratio terms, giving a square frame, and the result returns to onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(getScreenWidth(), getScreenWidth())
                .showCropFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //获取设备宽度
    public int getScreenWidth(){
        // On a 1080-pixel-wide screen this yields 1080, so chooseVideo's ratio is 1080:1080, that
        // is 1:1.
        DisplayMetrics metric = getResources().getDisplayMetrics();
        return metric.widthPixels;
    }

    // 分享到朋友圈
    @JavascriptInterface
    public void share2Circle(String str){
        // Posts a moment with fixed text, type "2" and the page-supplied string as its video. A
        // toast appears on success only when the code is "0", and on every failure.
        MomentCreateDao momentCreateDao = new MomentCreateDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity o) throws Exception {
                super.onSuccess(toast, type, o);
                if(o.code.equals("0")){
                    ToastUtils.showShort(toast);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        Log.i("日志",str);
        momentCreateDao.content = "数字人视频";
        momentCreateDao.video = str;
        momentCreateDao.type = "2";
        momentCreateDao.execute();
    }

    // 下载视频
    @JavascriptInterface
    public void downLoadVideo(String videoStr) {
        // Progress is ignored. Both success and failure end with hideLoading, so the page's
        // loading indicator closes either way.
        VideoDownloader.getInstance().downloadVideo(videoStr, new VideoDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String filePath) {
                // 下载成功，提示保存位置并通知媒体库扫描
                ToastUtils.showShort("下载完成,视频保存在" + filePath);
                MediaScannerConnection.scanFile(DigitalHumanActivity.this.context, new String[]{filePath}, new String[]{"video/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                hideLoading();
            }

            @Override
            public void onFailed(String errorMessage) {
                // 下载失败，在UI中显示错误消息
                Log.i("视频下载", errorMessage);
                ToastUtils.showShort("下载失败");
                hideLoading();
            }
        });

    }

    /** 隐藏loading */
    @JavascriptInterface
    public void hideLoading() {
        // Posted to mainHandler because this runs on the bridge thread or inside download
        // callbacks, while evaluateJavascript must run on the UI thread.
        String javascriptInterface = "javascript:dismissLoading()";
        mainHandler.post(() -> webView.evaluateJavascript(javascriptInterface, null));
    }

    @JavascriptInterface
    public void noticeAndroid(boolean show) {
        if (show) {
            isVueVideoExist = true;
        }
    }

    // 打开商品详情
    @JavascriptInterface
    public void startGoodsInfoActivity(int goodId) {
        // The id is sent as a string under "integral_order_id"; startShopInfoActivity uses the
        // same key.
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra("integral_order_id", String.valueOf(goodId));
        startActivity(intent);
    }

    // 打开店铺详情
    @JavascriptInterface
    public void startShopInfoActivity(int shopId) {
        Intent intent = new Intent(context, NewShopActivity.class);
        intent.putExtra("integral_order_id", String.valueOf(shopId));
        startActivity(intent);
    }

    /**
     * An empty string stops here. The uid forwarded is whatever setUid last stored, or 0 if it was
     * never called.
     */
    @JavascriptInterface
    public void startFxShortVideoActivity(String str, int is_followed, int followee_uid, int is_favorite) {
        if (str.isEmpty()) return;
        Intent intent = new Intent(context, ShortVideoActivity.class);
        intent.putExtra("videoBean", str);
        intent.putExtra("UID", uid);
        intent.putExtra("isFollowed", is_followed);
        intent.putExtra("followedUID", followee_uid);
        intent.putExtra("isFavorite", is_favorite);
        Log.i("次数",is_followed + "---" + followee_uid + "---" + is_favorite);
        startActivity(intent);
    }

    @JavascriptInterface
    public void setUid(int uid) {
        this.uid = uid;
    }

    @JavascriptInterface
    public int getVersion(){
        return UtilApp.versionCode();
    }

    @JavascriptInterface
    public int getVersion2(){
        // Returns 0 if the package lookup fails; getVersion reads the version through UtilApp
        // instead.
        int versionNumber = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionNumber = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionNumber;
    }

    /**
     * For example, (12, 1) runs changeItemData(12,1) directly, with no thread hop, so it must be
     * called on the UI thread.
     */
    public void changeVideoListData(int videoId, int liked) {
        String javascriptInterface = "javascript:changeItemData(" + videoId + "," + liked + ")";
        webView.evaluateJavascript(javascriptInterface, null);
    }

    /**
     * 检查录音及文件存储权限，未授权的发起申请
     *
     * @return 返回是否获取权限的状态 true==已获取权限
     */
    private boolean requestVideoAndRecordPermissions() {
        // Any missing permissions are requested together under PERMISSION_REQUEST_CODE; already
        // granted ones are left out of the prompt.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> deniedList = checkPermissions(permissionList);
        if (!deniedList.isEmpty()) {
            //有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, deniedList.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            return false;
        } else {
            //说明权限都已经通过
            return true;
        }
    }

    /**
     * Keeps the input order. An empty result means everything is granted, which callers read as
     * success.
     */
    private List<String> checkPermissions(List<String> permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }



    /**
     * EasyPermissions gets the result first and dispatches it to onPermissionsGranted or
     * onPermissionsDenied, which act only on 10001, 10005 and 10006. PERMISSION_REQUEST_CODE is
     * then handled here. An empty grantResults array, as delivered for an interrupted request,
     * leaves recordGrant true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把结果交给框架处理，内部会根据申请情况回调onPermissionsGranted，onPermissionsDenied方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
            boolean recordGrant = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    recordGrant = false;
                    break;
                }
            }
            if (recordGrant) {
                // 音视频权限已全部授予
                ToastUtil.Toast(context, "已授权音视频权限，请继续畅玩");
            } else {
                // 有权限被拒绝，提示去设置中开启
                 showPermissionDeniedTips();
            }
                break;
        }
    }

    /**
     * The positive button opens this app's system details page, where permissions can be switched
     * on by hand.
     */
    private void showPermissionDeniedTips() {
        new android.app.AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("录音和文件上传下载权限是功能必需的，请在设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // 打开应用设置页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // EasyPermissions 授权回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs on the main thread as part of onRequestPermissionsResult, so the page is told
        // directly which kind was granted, without mainHandler.
        if (requestCode == 10001) {
            webView.evaluateJavascript("javascript:setFilePermission(1)", null);
        }else if (requestCode == 10005){
            webView.evaluateJavascript("javascript:setDownLoadPermission(1)", null);
        }else if (requestCode == 10006){
            webView.evaluateJavascript("javascript:setRecordPermission(1)", null);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial sets the counter straight to 2, the limit, so the next check shows
        // the settings dialog. An ordinary denial adds one. For example, starting at 0, two
        // ordinary denials reach 2. File-read (10001) and download (10005) share the file counter.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 权限被永久拒绝，记为已达请求上限，之后改为引导用户前往设置页面
            if (requestCode == 10001 || requestCode == 10005){
                BaseApplication.basePreferences.saveFilePermissionRequestCount(2);
            }else if (requestCode == 10006){
                BaseApplication.basePreferences.saveRecordPermissionRequestCount(2);
            }

        }else {
            if (requestCode == 10001 || requestCode == 10005){
                int savedNumber = BaseApplication.basePreferences.getFilePermissionRequestCount() + 1;
                BaseApplication.basePreferences.saveFilePermissionRequestCount(savedNumber);
            }else if (requestCode == 10006){
                int savedNumber = BaseApplication.basePreferences.getRecordPermissionRequestCount() + 1;
                BaseApplication.basePreferences.saveRecordPermissionRequestCount(savedNumber);
            }
        }
    }


/** 请求文件读取权限 */
@JavascriptInterface
public void checkFilePermission() {
    //已授权则通知网页；否则请求次数不足两次时申请权限，超过则提示到设置里面手动开启
    if (EasyPermissions.hasPermissions(context, PermissionListFile.PERMISSIONS_STORAGE_READ_PERM)) {
        //如果已经授权过
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted because the bridge method runs off the UI thread.
                webView.evaluateJavascript("javascript:setFilePermission(1)", null);
            }
        });
    } else {
        //先询问，再拒绝 第二次跳转没有弹窗只有对话框
        if (BaseApplication.basePreferences.getFilePermissionRequestCount() < 2){
            // Below two recorded denials, the system prompt is shown under code 10001 along with a
            // snackbar explaining the use. The answer reaches the page only through
            // onPermissionsGranted or is counted in onPermissionsDenied.
            ActivityCompat.requestPermissions(this, PermissionListFile.PERMISSIONS_STORAGE_READ_PERM, 10001);
        SnackBarUtil.show(DigitalHumanActivity.this, findViewById(android.R.id.content), "文件读写权限使用说明", "用于上传和下载短视频功能");
        }else {
            showPermissionDialog("文件读写权限提示!", "由于您曾拒绝过对【外部文件读写权限】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权,不同版本的安卓手机权限名称可能不同，请全部允许包含以下字段的权限:【多媒体文件】,【照片和视频】,【音频文件】,【文件和文档】,");
        }
    }
}


    /** 请求下载文件权限 */
@JavascriptInterface
public void checkFilDownloadPermission() {
    //已授权则通知网页；否则请求次数不足两次时申请权限，超过则提示到设置里面手动开启
    if (EasyPermissions.hasPermissions(context, PermissionListFile.PERMISSIONS_STORAGE_WRITE_PERM)) {
        //如果已经授权过
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread for the same reason as in checkFilePermission.
                webView.evaluateJavascript("javascript:setDownLoadPermission(1)", null);
            }
        });

    } else {
        //先询问，再拒绝 第二次跳转没有弹窗只有对话框
        if (BaseApplication.basePreferences.getFilePermissionRequestCount() < 2){
            // Uses the file counter, not a separate one, so denials of either storage permission
            // count toward both checks.
            ActivityCompat.requestPermissions(this, PermissionListFile.PERMISSIONS_STORAGE_WRITE_PERM, 10005);
        SnackBarUtil.show(DigitalHumanActivity.this, findViewById(android.R.id.content), "外部存储写入权限使用说明", "用于视频下载功能");
        }else {
            showPermissionDialog("外部存储写入权限提示!", "由于您曾拒绝过对【外部存储写入权限】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
        }
    }
}


    /** 请求录音权限 */
@JavascriptInterface
public void checkRecordPermission() {
    //已授权则通知网页；否则请求次数不足两次时申请权限，超过则提示到设置里面手动开启

    if (EasyPermissions.hasPermissions(context, PermissionListFile.PERMISSIONS_RECORD_AUDIO)) {
        //如果已经授权过
        mainHandler.post(() ->  webView.evaluateJavascript("javascript:setRecordPermission(1)", null));
    } else {
        //先询问，再拒绝 第二次跳转没有弹窗只有对话框
        if (BaseApplication.basePreferences.getRecordPermissionRequestCount() < 2){
            // Uses its own record counter with code 10006, so microphone denials do not affect the
            // storage checks.
            ActivityCompat.requestPermissions(this, PermissionListFile.PERMISSIONS_RECORD_AUDIO, 10006);
            SnackBarUtil.show(DigitalHumanActivity.this, findViewById(android.R.id.content), "麦克风权限使用说明", "用于录制声音，");
        }else {
            showPermissionDialog("麦克风权限提示!", "由于您曾拒绝过对【麦克风权限】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
        }
    }
}

    /**
     * Both buttons dismiss the dialog; confirm first opens this app's system settings page.
     */
    public void showPermissionDialog(String title, String content){
        new MyStyleDialog(context, title,
                content, "取消", "设置") {

            @Override
            protected void onCancel() {
                dismiss();
            }

            @Override
            protected void OnConfirm() {
                // 跳转到应用设置界面
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", DigitalHumanActivity.this.context.getPackageName(), null));
                DigitalHumanActivity.this.startActivity(intent);
                dismiss();
            }
        }.show();
    }
    
    /**
     * Passed to addJavascriptInterface, which makes the page's FxUtils object this activity.
     */
    public DigitalHumanActivity getInstance() {
        return this;
    }

    /**
     * Requires the https scheme and a host equal to domainUrl's host, ignoring case. An http URL,
     * a subdomain, or a URL with no host (getHost returns null) all fail.
     */
    private boolean isDomainUrl(String url) {
        String host = Uri.parse(url).getHost();
        return url.startsWith("https://") && host != null && host.equalsIgnoreCase(Uri.parse(domainUrl).getHost());
    }
}
