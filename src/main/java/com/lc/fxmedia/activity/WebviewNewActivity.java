/*
 * Hosts a web page in AgentWeb and connects it to native features: closing the page, opening a
 * native page, sharing an image through ShareSDK, taking or picking a photo that is uploaded and
 * reported back to the page, and answering HTML file inputs. onCreate reads the launch extras and
 * builds the WebView, and initWebJsInterface configures it and registers CustomNavigationJsObject
 * as "android". onActivityResult serves two flows: REQUEST_WEB_FILE_CHOOSER hands Uris to the
 * pending webFileCallback, while CHOOSE_REQUEST uploads one picture through uploadPicPost. In
 * merchant backend mode the screen is fullscreen and its orientation follows the loaded page.
 */
package com.lc.fxmedia.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.im.entity.TokenBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.JSCallbean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

public class WebviewNewActivity extends BasePictureActivity {

    public static final String URL = "url";
    private static final String TITLE = "title";
    private static final String MERCHANT_BACKEND = "merchant_backend";
    private static final String MERCHANT_LANDSCAPE = "merchant_landscape";
    private static final String MERCHANT_STANDARD_PORTRAIT = "merchant_standard_portrait";
    private static final String WEB_VIEW_STATE = "web_view_state";
    /**
     * Request code for the HTML file chooser, kept apart from PictureConfig.CHOOSE_REQUEST so
     * onActivityResult can route the two flows.
     */
    private static final int REQUEST_WEB_FILE_CHOOSER = 6201;
    private AgentWeb mAgentWeb;
    private WebView webView;
    private String url;
    private boolean merchantBackend;
    private boolean merchantLandscape;
    /**
     * Target of a pending camera capture started from the file chooser; both fields are null when
     * no capture is pending.
     */
    private Uri webCameraUri;
    private File webCameraFile;
    String headPathLocal = "";

    public static void startWithUrl(String title, String url) {
        startWithUrl(title, url, false);
    }

    public static void startMerchantBackend(String url) {
        startWithUrl("商户后台", url, true);
    }

    public static void startMerchantBackendStandard() {
        WebActivity.startActivitys(
                ActivityUtils.getTopActivity(),
                "商户后台",
                "https://m.shop-demo.example/merchant"
        );
    }

    /**
     * Every public starter funnels here; the Intent is started from the top activity, so callers
     * need no Context of their own.
     */
    private static void startWithUrl(String title, String url, boolean merchantBackend) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebviewNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra(MERCHANT_BACKEND, merchantBackend);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is applied before setContentView, so the layout is built without a
        // status bar.
        merchantBackend = getIntent().getBooleanExtra(MERCHANT_BACKEND, false);
        boolean merchantStandardPortrait = getIntent().getBooleanExtra(MERCHANT_STANDARD_PORTRAIT, false);
        if (merchantBackend) {
            // 商户后台隐藏状态栏，全屏展示。
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // After recreation the saved flag decides the first orientation. On a fresh launch
        // savedInstanceState is null, so merchantLandscape starts false and the merchant page
        // opens in portrait.
        merchantLandscape = savedInstanceState != null
                && savedInstanceState.getBoolean(MERCHANT_LANDSCAPE, false);
        url = getIntent().getStringExtra(URL);
        // Landscape is chosen only when merchantBackend is true, merchantLandscape is true and the
        // standard-portrait extra is false; any other combination gives portrait.
        setRequestedOrientation(merchantStandardPortrait || !merchantBackend || !merchantLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        String titleStr = getIntent().getStringExtra(TITLE);
        setContentView(R.layout.activity_webview_new);
        super.onCreate(savedInstanceState);

        // Only when the title equals this exact text, the title bar is hidden and the status bar
        // turns white with dark icons, which need API 23 (M).
        if ("合伙人后台".equals(titleStr)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            findViewById(R.id.layout_title).setVisibility(View.GONE);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        }
        ((TextView) findViewById(R.id.title_name)).setText(titleStr);
        // The page's audio and video are stopped and their sources released before closing, so
        // playback does not continue while the activity is finishing.
        findViewById(R.id.lly_back).setOnClickListener(v -> {
            stopHtml5Media(true);
            finish();
        });

        if (merchantBackend) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
            findViewById(R.id.merchant_navigation).setVisibility(View.VISIBLE);
            findViewById(R.id.merchant_exit_button).setOnClickListener(v -> {
                stopHtml5Media(true);
                finish();
            });
            // In merchant mode this button only moves back in web history and does nothing on the
            // first page; the separate exit button closes the activity.
            findViewById(R.id.merchant_back_button).setOnClickListener(v -> {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            });
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.root_view), layoutParams)
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .get();
        // initWebJsInterface also stores the webView field, so it must run before the restoreState
        // call below, which reads that field.
        initWebJsInterface(mAgentWeb.getWebCreator().getWebView());
        Bundle savedWebState = savedInstanceState == null
                ? null : savedInstanceState.getBundle(WEB_VIEW_STATE);
        // restoreState returns null when the saved bundle cannot be restored, and the start url is
        // loaded in that case as on a fresh launch.
        if (savedWebState == null || webView.restoreState(savedWebState) == null) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * Applies the settings every page needs, exposes CustomNavigationJsObject to page scripts as
     * window.android, and makes the hardware back key move through web history first.
     */
    private void initWebJsInterface(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        // Merchant pages are fitted to the screen width with pinch zoom and no on-screen zoom
        // buttons, and cache is bypassed and cleared so every visit loads fresh content.
        if (merchantBackend) {
            // 商户后台以概览模式加载页面，并支持缩放。
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 清除缓存和历史记录。
            webView.clearCache(true);
            webView.clearHistory();
        }
        //设置是否允许WebView使用File协议
        settings.setAllowFileAccess(true);
        //开启地理定位
        settings.setGeolocationEnabled(true);
        //开启Javascript脚本
        settings.setJavaScriptEnabled(true);
        //设置Javascript能否直接打开新窗口，默认false(适用于 window.open() 方法，使用时还需要重写 WebChromeClient中的onCreateWindow方法)
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否自动加载图片资源
        settings.setLoadsImagesAutomatically(true);
        //设置WebView使用localStorage
        settings.setDomStorageEnabled(true);

        webView.addJavascriptInterface(new CustomNavigationJsObject(), "android");
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of BACK is consumed, and only while history exists; returning
                // false otherwise lets the activity handle back and close.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returning true tells the WebView that this activity now owns filePathCallback and must
     * answer it, even with null.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            openWebFileChooser(filePathCallback, fileChooserParams);
            return true;
        }
    };

    /**
     * A callback still pending from an earlier file input is answered with null first, so that
     * input is released before the new one is stored. Camera permission is asked only when images
     * are accepted; denial still opens the chooser, just without the camera option.
     */
    private void openWebFileChooser(ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams params) {
        if (webFileCallback != null) {
            webFileCallback.onReceiveValue(null);
        }
        webFileCallback = filePathCallback;
        webCameraUri = null;
        webCameraFile = null;
        boolean acceptsImage = acceptsImages(params.getAcceptTypes());
        if (acceptsImage && !PermissionUtils.isGranted(android.Manifest.permission.CAMERA)) {
            PermissionUtils.permission(PermissionConstants.CAMERA)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            launchWebFileChooser(params, true);
                        }

                        @Override
                        public void onDenied() {
                            launchWebFileChooser(params, false);
                        }
                    }).request();
            return;
        }
        launchWebFileChooser(params, acceptsImage);
    }

    /**
     * webFileCallback is checked again because the permission result may arrive after onDestroy
     * has answered and cleared it.
     */
    private void launchWebFileChooser(android.webkit.WebChromeClient.FileChooserParams params, boolean allowCamera) {
        if (webFileCallback == null) {
            return;
        }
        Intent contentIntent = params.createIntent();
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is asked for only when the page input uses MODE_OPEN_MULTIPLE.
        contentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                params.getMode() == android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        Intent chooser = Intent.createChooser(contentIntent, params.getTitle());
        Intent cameraIntent = allowCamera ? createWebCameraIntent() : null;
        if (cameraIntent != null) {
            // EXTRA_INITIAL_INTENTS adds the camera capture as one more choice beside the content
            // apps.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        }
        try {
            startActivityForResult(chooser, REQUEST_WEB_FILE_CHOOSER);
        } catch (Exception e) {
            // If no chooser can be started, the page is answered with no files and the temp
            // capture file is removed, so nothing stays pending.
            webFileCallback.onReceiveValue(null);
            webFileCallback = null;
            deleteUnusedCameraUri();
            ToastUtils.showShort("无法打开文件选择器");
        }
    }

    private boolean acceptsImages(String[] acceptTypes) {
        if (acceptTypes == null || acceptTypes.length == 0) {
            return true;
        }
        for (String type : acceptTypes) {
            if (TextUtils.isEmpty(type) || "*/*".equals(type) || type.startsWith("image/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates an empty temp JPEG in the app's external Downloads folder and shares it through
     * FileProvider with authority packageName + ".provider", which must match a declared provider.
     * Returns null, after deleting the temp file, when storage is missing, creation fails or no
     * camera app can handle the Intent.
     */
    private Intent createWebCameraIntent() {
        try {
            File cacheDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (cacheDir == null) {
                return null;
            }
            webCameraFile = File.createTempFile("capture_", ".jpg", cacheDir);
            webCameraUri = FileProvider.getUriForFile(
                    this, getPackageName() + ".provider", webCameraFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, webCameraUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (cameraIntent.resolveActivity(getPackageManager()) == null) {
                deleteUnusedCameraUri();
                return null;
            }
            return cameraIntent;
        } catch (Exception e) {
            deleteUnusedCameraUri();
            return null;
        }
    }

    /**
     * Removes the temp capture file and forgets its Uri; called whenever a capture target will not
     * be handed to the page.
     */
    private void deleteUnusedCameraUri() {
        if (webCameraFile != null && webCameraFile.exists()) {
            webCameraFile.delete();
        }
        webCameraFile = null;
        webCameraUri = null;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
            super.onReceivedError(webView, errorCode, s, s1);
        }

        @Override
        public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }


        // The token is sent only to pages on the same scheme, host and port as the start url, so
        // pages reached on other sites do not receive it.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (!isStartOrigin(url)) {
                return;
            }
            String token = BaseApplication.basePreferences.getToken();
            TokenBean tokenBean1 = new TokenBean(token);
            Gson gson = new Gson();
            String s = gson.toJson(tokenBean1);
            webView.loadUrl("javascript:getUserInfoToken('" + s + "')");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Orientation is updated when loading starts, so it is already set by the time the
            // page lays out.
            updateMerchantOrientation(url);
        }
    };


    /**
     * Reuses the shared uploadPicPost, so the picked file goes through the same upload and page
     * callback as onActivityResult.
     */
    @Override
    protected void resultPhotoPath(ImageView image, String photo) {
        uploadPicPost.picArr.add(new File(photo));
        uploadPicPost.execute(true);
    }

    /**
     * One upload request is shared by all photo flows; its picArr holds the files for the next
     * execute call.
     */
    private final UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) {
            debugPhoto("上传成功");
            if (webView != null && info != null) {
                // The page call is posted to the WebView's thread, which evaluateJavascript
                // requires. view_url is preferred and fileurl is the fallback when view_url is
                // empty; if both are empty the page is not called.
                webView.post(() -> {
                    String imageUrl = TextUtils.isEmpty(info.view_url) ? info.fileurl : info.view_url;
                    debugPhoto("服务器地址:" + imageUrl);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        notifyH5PhotoResult(imageUrl);
                    }
                });
            } else {
                debugPhoto("上传结果为空");
            }
        }

        @Override
        public void onFail(String fail, int type) throws Exception {
            debugPhoto("上传失败:" + fail);
            super.onFail(fail, type);
            UtilToast.show("上传失败:" + fail);
        }
    });


    @Override
    protected void onPause() {
        // Media is only paused here, not released, so playback can resume from the same position
        // when the page returns.
        stopHtml5Media(false);
        super.onPause();
        if (mAgentWeb == null) {
            return;
        }
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb == null) {
            return;
        }
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        stopHtml5Media(true);
        // A file input left pending when the activity closes is answered with null, and any unused
        // capture file is deleted before the WebView is torn down.
        if (webFileCallback != null) {
            webFileCallback.onReceiveValue(null);
            webFileCallback = null;
        }
        deleteUnusedCameraUri();
        if (mAgentWeb == null) {
            super.onDestroy();
            return;
        }
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The orientation flag and WebView history are saved here and read back in onCreate, so a
        // rotation does not reload the start url or reset the orientation.
        outState.putBoolean(MERCHANT_LANDSCAPE, merchantLandscape);
        if (webView != null) {
            Bundle webViewState = new Bundle();
            webView.saveState(webViewState);
            outState.putBundle(WEB_VIEW_STATE, webViewState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 商户后台：起始页（登录页）竖屏，其余页面横屏。
     */
    private void updateMerchantOrientation(String currentUrl) {
        // Only merchant mode changes orientation, and pseudo urls such as about: and javascript:
        // are ignored so they cannot flip the screen.
        if (!merchantBackend || TextUtils.isEmpty(currentUrl)
                || currentUrl.startsWith("about:")
                || currentUrl.startsWith("javascript:")) {
            return;
        }
        boolean isLoginPage = isMerchantLoginPage(currentUrl);
        boolean shouldBeLandscape = !isLoginPage;
        // The orientation is requested only when it differs from the current flag, so loading
        // several pages in the same mode triggers no rotation.
        if (merchantLandscape == shouldBeLandscape) {
            return;
        }
        merchantLandscape = shouldBeLandscape;
        setRequestedOrientation(shouldBeLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private boolean isMerchantLoginPage(String currentUrl) {
        Uri startUri = Uri.parse(url);
        Uri currentUri = Uri.parse(currentUrl);
        String startPath = trimTrailingSlash(startUri.getPath());
        String currentPath = trimTrailingSlash(currentUri.getPath());
        return TextUtils.equals(startPath, currentPath);
    }

    private boolean isStartOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri startUri = Uri.parse(url);
        Uri pageUri = Uri.parse(pageUrl);
        String startScheme = startUri.getScheme();
        String startHost = startUri.getHost();
        return startScheme != null && startHost != null
                && startScheme.equalsIgnoreCase(pageUri.getScheme())
                && startHost.equalsIgnoreCase(pageUri.getHost())
                && startUri.getPort() == pageUri.getPort();
    }

    /**
     * Strips one trailing slash but keeps a bare "/", so the root path still compares as "/"; null
     * or empty paths are returned unchanged.
     */
    private String trimTrailingSlash(String path) {
        if (!TextUtils.isEmpty(path) && path.length() > 1 && path.endsWith("/")) {
            return path.substring(0, path.length() - 1);
        }
        return path;
    }

    @Override
    public void finish() {
        // A merchant page asks for portrait before closing, so it leaves in portrait even when it
        // was shown landscape.
        if (merchantBackend) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.finish();
    }

    /**
     * 暂停页面中的音视频；release 为 true 时同时移除媒体源以释放资源。
     */
    private void stopHtml5Media(boolean release) {
        // The script is evaluated in the current page. With release, each element's src is removed
        // and load() is called, which stops any buffering as well as playback.
        if (webView == null) {
            return;
        }
        String script = release
                ? "javascript:(function(){var media=document.querySelectorAll('video,audio');"
                + "for(var i=0;i<media.length;i++){media[i].pause();"
                + "media[i].removeAttribute('src');media[i].load();}})()"
                : "javascript:(function(){var media=document.querySelectorAll('video,audio');"
                + "for(var i=0;i<media.length;i++){media[i].pause();}})()";
        webView.evaluateJavascript(script, null);
    }

    /**
     * 把上传后的图片地址回调给 H5 的 window.onPhotoResult，未成功时 300ms 后重试一次。
     */
    private void notifyH5PhotoResult(String headUrl) {
        if (webView == null || TextUtils.isEmpty(headUrl)) {
            debugPhoto("无法回调JS:WebView或地址为空");
            return;
        }
        debugPhoto("开始回调JS");
        // JSONObject.quote turns the url into an escaped JavaScript string literal. The script
        // returns true only after calling window.onPhotoResult, and a reason text otherwise.
        String script = "(function(){try{if(typeof window.onPhotoResult!=='function')"
                + "return 'missing: window.onPhotoResult';"
                + "window.onPhotoResult(" + JSONObject.quote(headUrl) + ");return true;}"
                + "catch(e){return 'error: '+String(e);}})()";
        // evaluateJavascript hands back the result JSON-encoded, so success arrives as the text
        // "true" and failures arrive as quoted strings. Any other value triggers exactly one retry
        // after 300 ms, and the retry's result is not checked again.
        webView.evaluateJavascript(script, value -> {
            debugPhoto("JS回调结果:" + value);
            if (!"true".equals(value) && webView != null) {
                debugPhoto("JS回调未成功，300ms后重试");
                webView.postDelayed(() -> {
                    if (webView != null) {
                        webView.evaluateJavascript(script, retryValue -> debugPhoto("JS重试结果:" + retryValue));
                    }
                }, 300);
            }
        });
    }

    private void debugPhoto(String message) {
    }


    public class CustomNavigationJsObject {
        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void finishActivity() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void goNativePage(String paramJson) {
            // goPage selects the native screen; "withdrawal" opens the withdrawal page with the
            // balance from the JSON, and other values do nothing.
            JSCallbean jsCallbean = JsonUtil.parseJsonToBean(paramJson, JSCallbean.class);
            String goPage = jsCallbean.getGoPage();
            switch (goPage) {
                case "withdrawal":
                    startActivity(new Intent(context, BalanceWithdrawalActivity.class).putExtra("balance", jsCallbean.getBalance()));
                    break;
            }
        }


        @JavascriptInterface
        public void shareWeChat(String paramJson) {
            // The number picks the share target in getImg: 1 shares to WeChat friends and 2 shares
            // to Moments.
            getImg(paramJson, 1);
        }

        @JavascriptInterface
        public void shareWeChatMoments(String paramJson) {
            getImg(paramJson, 2);
        }

        @JavascriptInterface
        public void getPhoto() {
            // After camera and storage are granted, the dialog opens either the camera or the
            // gallery. Both return CHOOSE_REQUEST, which onActivityResult uploads before the page
            // receives the url.
            PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            new HeadDialog(WebviewNewActivity.this) {
                                @Override
                                protected void onCamera() {
                                    WebviewNewActivity.this.openCamera();
                                }

                                @Override
                                protected void onAlbum() {
                                    WebviewNewActivity.this.openPictureSelector();
                                }
                            }.show();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请允许权限");
                        }
                    })
                    .request();
        }
    }

    /**
     * Pending answer for an HTML file input; null when nothing is waiting. At most one is held,
     * and each is answered once and then cleared.
     */
    private ValueCallback<Uri[]> webFileCallback;

    /**
     * Callback for permission request code 100; it opens the same camera and crop flow as the
     * dialog.
     */
    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        openCamera();
    }

    @PermissionFail(requestCode = 100)
    public void callPhoneFail() {
        ToastUtils.showShort("请在应用设置里打开照相机权限");
    }

    /**
     * Parses the JSON and loads the share image as a Bitmap with Glide; returns without sharing
     * when shareImg is empty. A type other than 1 or 2 keeps the friends platform, the default.
     */
    private void getImg(String paramJson, int type) {
        runOnUiThread(() -> {
            JSCallbean jsCallbean = JsonUtil.parseJsonToBean(paramJson, JSCallbean.class);
            if (TextUtils.isEmpty(jsCallbean.getShareImg())) return;
            String url = jsCallbean.getShareImg();
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            String platformName = Wechat.NAME;
                            if (type == 1) {
                                //微信好友
                                platformName = Wechat.NAME;
                            } else if (type == 2) {
                                //微信朋友圈
                                platformName = WechatMoments.NAME;
                            }
                            Platform.ShareParams sp = new Platform.ShareParams();
                            // The bitmap is passed as image data, so the share holds only the
                            // picture, without title or link.
                            sp.setShareType(Platform.SHARE_IMAGE);
                            sp.setImageData(resource);
                            ShareSDK.getPlatform(platformName).share(sp);
                        }
                    });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB_FILE_CHOOSER) {
            debugPhoto("H5文件输入框返回:resultCode=" + resultCode);
            Uri[] results = null;
            boolean consumeCameraUri = false;
            if (resultCode == RESULT_OK) {
                // ClipData is read first because multi-select results arrive there; the single
                // data Uri is the fallback. When the result is OK but carries no data, the camera
                // was used and its file Uri is returned.
                if (data != null && data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                } else if (data != null && data.getData() != null) {
                    results = new Uri[]{data.getData()};
                } else if (webCameraUri != null) {
                    results = new Uri[]{webCameraUri};
                    consumeCameraUri = true;
                }
            }
            // The page always gets an answer: null when cancelled or nothing was found, which
            // resets its file input.
            if (webFileCallback != null) {
                webFileCallback.onReceiveValue(results);
                webFileCallback = null;
                debugPhoto("交给H5的文件数:" + (results == null ? 0 : results.length)
                        + "；该入口由H5上传，不调用window.onPhotoResult");
            } else {
                debugPhoto("H5文件回调为空");
            }
            // A capture that was handed to the page keeps its file, and only the fields are
            // cleared; in every other case the temp file is deleted.
            if (consumeCameraUri) {
                webCameraUri = null;
                webCameraFile = null;
            } else {
                deleteUnusedCameraUri();
            }
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            debugPhoto("原生图片选择返回:resultCode=" + resultCode);
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                if (medias != null && !medias.isEmpty()) {
                    LocalMedia localMedia = medias.get(0);
                    debugPhoto("压缩路径:" + localMedia.getCompressPath()
                            + "\n裁剪路径:" + localMedia.getCutPath()
                            + "\n原图路径:" + localMedia.getPath());
                    // The compressed path is preferred, then the cropped path, then the original.
                    // For example, with no compressed output and a crop present, the cropped file
                    // is uploaded.
                    headPathLocal = localMedia.getCompressPath();
                    if (TextUtils.isEmpty(headPathLocal)) {
                        headPathLocal = localMedia.getCutPath();
                    }
                    if (TextUtils.isEmpty(headPathLocal)) {
                        headPathLocal = localMedia.getPath();
                    }
                    // The chosen path must point to an existing regular file; otherwise nothing is
                    // uploaded and a toast is shown.
                    if (TextUtils.isEmpty(headPathLocal) || !new File(headPathLocal).isFile()) {
                        debugPhoto("路径无效:" + headPathLocal);
                        UtilToast.show("照片读取失败，请重试");
                        return;
                    }
                    debugPhoto("拍照已取到文件，开始上传");
                    // picArr is cleared first, so only this one picture is sent even if an earlier
                    // upload left files in the list.
                    uploadPicPost.picArr.clear();
                    uploadPicPost.picArr.add(new File(headPathLocal));
                    uploadPicPost.execute(true);
                } else {
                    debugPhoto("拍照结果为空");
                    UtilToast.show("未获取到照片");
                }
            }
        }
    }

    /**
     * Opens the camera through PictureSelector with crop and compression; the result returns as
     * CHOOSE_REQUEST.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)// 是否压缩 true or false
                .showCropFrame(true)//是否现实裁剪框
                .withAspectRatio(getScreenWidth(), getScreenWidth())//按比例裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void openPictureSelector() {
        // Allows exactly one image, hides the camera button inside the gallery, and crops it
        // square like openCamera.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(true)
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(getScreenWidth(), getScreenWidth())//按比例裁剪
                .showCropFrame(true)//是否现实裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Width in pixels of the current display metrics, which follows the current orientation.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
