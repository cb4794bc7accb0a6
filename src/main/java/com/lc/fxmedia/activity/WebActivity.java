/*
 * Shows a web page in a WebView and lets that page ask the app for a photo, which is uploaded and
 * handed back to the page. The URL comes from the "file" extra; when "type" is "1", the map field
 * carries a token header that goes with the first load and with later loads on the same host. The
 * page calls choosePhoto on the "android" bridge, which checks permissions and opens a
 * camera-or-album dialog. The picture comes back through onActivityResult, is uploaded by
 * uploadPicPost, and the returned URL goes to window.onPhotoResult. File inputs use a
 * callback-based startActivityForResult keyed by request codes stored in mActivityCallbacks.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

public class WebActivity extends BasePictureActivity {
    private WebView webView;
    private TextView title;
    /**
     * Maps a request code to the callback waiting for that result; created on first use, and each
     * entry is removed once its result has been delivered.
     */
    private SparseArray<OnActivityCallback> mActivityCallbacks;
    /**
     * Upload request shared by every photo pick; resultPhotoPath adds files to it and runs it, and
     * onSuccess passes the server URL on to the page.
     */
    private final UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) {
            debugPhoto("上传成功");
            if (info == null) {
                debugPhoto("上传结果为空");
                return;
            }
            // Posting to the WebView's thread puts the evaluateJavascript call in
            // notifyH5PhotoResult on the thread that owns the view, whichever thread runs this
            // callback.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // view_url wins when present; fileurl is used only when view_url is empty, and
                    // nothing is sent if both are empty.
                    String url = TextUtils.isEmpty(info.view_url) ? info.fileurl : info.view_url;
                    debugPhoto("服务器地址:" + url);
                    if (!TextUtils.isEmpty(url)) {
                        notifyH5PhotoResult(url);
                    }
                }
            });
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            debugPhoto("上传失败:" + toast);
            super.onFail(toast, type);
        }
    });
    /**
     * Set by onReceivedError and read in onPageFinished, which then keeps the WebView disabled and
     * hidden; nothing in this class sets it back to false.
     */
    private boolean loadError = false;
    /**
     * Extra HTTP headers for loads; empty unless the activity was opened with type "1", when it
     * holds the token.
     */
    private Map<String, String> map = new HashMap<>();

    private void notifyH5PhotoResult(String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            debugPhoto("无法回调JS:WebView或地址为空");
            return;
        }
        debugPhoto("开始回调JS");
        // JSONObject.quote wraps the URL in double quotes and escapes its quotes and backslashes,
        // so it reaches the page as one string literal. The script returns true on success or a
        // short "missing"/"error" text otherwise.
        String js = "(function(){try{if(typeof window.onPhotoResult!=='function')return 'missing: window.onPhotoResult';"
                + "window.onPhotoResult(" + JSONObject.quote(url) + ");return true;}catch(e){return 'error: '+String(e);}})()";
        // evaluateJavascript hands back the result JSON-encoded, so a successful call arrives as
        // the bare text true, while the diagnostic strings arrive quoted.
        webView.evaluateJavascript(js, value -> {
            debugPhoto("JS回调结果:" + value);
            if ("true".equals(value) || webView == null) return;
            // Any result other than true, such as the page not having defined onPhotoResult yet,
            // gets one retry after 300 ms; the retry's result is not checked again.
            debugPhoto("JS回调未成功，300ms后重试");
            webView.postDelayed(() -> {
                if (webView != null) {
                    webView.evaluateJavascript(js, retry -> debugPhoto("JS重试结果:" + retry));
                }
            }, 300);
        });
    }

    /**
     * Opens this screen with the URL in "file"; no "type" extra is set, so no token header is
     * sent.
     */
    public static void startActivitys(Context context, String title, String file) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("goods_name", title)
                .putExtra("file", file)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_web1);
        title = findViewById(R.id.title_name);
        // Only type "1" adds the token header and shows the right-hand title action, which
        // onRightTextClick handles.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("1")) {
            map.put("token", BaseApplication.basePreferences.getToken());
            TextView titleRight = findViewById(R.id.title_right);
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setText("帮助");
        }
        webView = (WebView) findViewById(R.id.helpcenter_list_webview);// 找到id
        webView.setVerticalScrollBarEnabled(false);// 垂直不显示
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        WebSettings webSettings = webView.getSettings(); // 得到设置属性的对象
        // 优先加载可视页面，然后再加载其他页面
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); // 自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true); // 显示放大缩小
        webSettings.setJavaScriptEnabled(true); // 启用javascript
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setAppCacheEnabled(false);// 不实用html的缓存
        // No-cache mode together with clearing the cache and history means every page load is
        // fetched again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearHistory();
        // The user agent is replaced only when the start URL contains both substrings; any other
        // URL keeps the default agent.
        if (getIntent().getStringExtra("file").contains("vending_machine") && getIntent().getStringExtra("file").contains("machine.open")) {
            webSettings.setUserAgentString("vending_machine ");
            Log.d("CJT", "onCreate: 设置UA");
        }
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The page reaches the bridge as window.android; only methods marked @JavascriptInterface
        // are visible to it.
        webView.addJavascriptInterface(new CustomNavigationJsObject(), "android");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps each navigation in this WebView. The token header goes only
                // to links on the start page's host, so other hosts get a plain load without the
                // token.
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("1")
                        && isStartHost(url)) {
                    view.loadUrl(url, map);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Disabled while a page loads; onPageFinished enables it again unless an error was
                // recorded.
                webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.getSettings().setBlockNetworkImage(false);
                if (!loadError) {
                    webView.setEnabled(true);
                } else {
                    //网页显示错误，
                    webView.setEnabled(false);
                    webView.setVisibility(View.GONE);
                }
                title.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String
                    description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
                webView.setVisibility(View.GONE);
                // 加载失败的时候会回调该方法
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error; the page is not shown.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new BrowserChromeClient());
        // 加载需要显示的网页
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("1")) {
            webView.loadUrl(getIntent().getStringExtra("file"), map);
        } else {
            webView.loadUrl(getIntent().getStringExtra("file"));
        }
    }

    /**
     * Compares hosts without regard to case, so a start page and a link on the same host in
     * different case match. A null start URL, a null link, or a link with no host gives false.
     */
    private boolean isStartHost(String url) {
        String file = getIntent().getStringExtra("file");
        if (file == null || url == null) {
            return false;
        }
        String startHost = Uri.parse(file).getHost();
        return startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public void onRightTextClick(View view) {
        // Opens a fresh WebActivity for a fixed article page; it has no "type" extra, so no token
        // goes with it.
        startActivitys(this, "会员卡使用规则", "https://m.shop.example/v2.0/html/article_view?article_id=23");
    }


    @Override
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, which is why
            // onResume restarts them.
            webView.pauseTimers();
            webView.onPause();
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

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the activity's own teardown runs.
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ImageView argument is ignored; the file goes into the upload's picArr and the request
     * runs at once, reporting back through uploadPicPost's callbacks.
     */
    @Override
    protected void resultPhotoPath(ImageView imageView, String localMediaPath) {
        uploadPicPost.picArr.add(new File(localMediaPath));
        uploadPicPost.execute(true);
    }

    /**
     * Returning true from the JavaScript dialog hooks tells WebView the app handles them, so it
     * shows no dialog of its own. Each hook still ends the dialog, as a dismissed one would (an
     * alert is confirmed, a confirm or prompt cancelled), so the page's script goes on.
     */
    public class BrowserChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // TODO: 处理定位
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // TODO: 处理JS弹窗
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // TODO: 处理JS弹窗
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            openSystemFileChooser(filePathCallback, fileChooserParams);
            return true;
        }
    }

    /**
     * Builds the picker intent from the page's input. MIME types are added only when the first
     * accept type is non-empty, and multiple selection is allowed only in MODE_OPEN_MULTIPLE.
     */
    private void openSystemFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        Intent intent = params.createIntent();
        String[] types = params.getAcceptTypes();
        if (types != null && types.length > 0 && types[0] != null && !"".equals(types[0])) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        // The result is read from getData first; when that is null it comes from ClipData, which a
        // multi-select returns with one URI per item.
        WebActivity.this.startActivityForResult(Intent.createChooser(intent, params.getTitle()), (resultCode, data) -> {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri singleResult = data.getData();
                    if (singleResult != null) {
                        results = new Uri[]{singleResult};
                    } else {
                        final ClipData clip = data.getClipData();
                        if (clip != null) {
                            results = new Uri[clip.getItemCount()];
                            for (int i = 0; i < clip.getItemCount(); i++) {
                                final ClipData.Item item = clip.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                    }
                }
            }
            // Called on every outcome, with null when the user cancels or no data comes back, so
            // WebView can open the chooser again later.
            filePathCallback.onReceiveValue(results);
        });
    }

    /**
     * Runs when PermissionGen reports request code 100 granted; callPhoneFail handles the denial.
     * PermissionGen reaches both only through onRequestPermissionsResult.
     */
    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        openCamera();
    }

    /**
     * Camera and album both use CHOOSE_REQUEST, so onActivityResult treats their results the same
     * way.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Album pick is limited to a single image, with no camera tile, and is compressed like camera
     * shots.
     */
    private void picSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @PermissionFail(requestCode = 100)
    public void callPhoneFail() {
        ToastUtils.showShort("请在应用设置里打开照相机权限");
    }

    /**
     * Bridge object registered as "android"; choosePhoto is the only method the page can call.
     */
    public class CustomNavigationJsObject {
        @JavascriptInterface
        public void choosePhoto() {
            getPhoto();
        }
    }

    /**
     * Camera and storage must both be granted before the dialog appears; denying either shows a
     * toast and nothing else.
     */
    private void getPhoto() {
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                new HeadDialog(WebActivity.this) {
                    @Override
                    protected void onCamera() {
                        WebActivity.this.openCamera();
                    }

                    @Override
                    protected void onAlbum() {
                        WebActivity.this.picSelect();
                    }
                }.show();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("请允许权限");
            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so PermissionGen can call the @PermissionSuccess and @PermissionFail
        // methods for request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    public void startActivityForResult(Class<? extends Activity> clz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clz), null, callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    /**
     * nextInt(1 << 16) gives a request code from 0 to 65535. The callback is stored under that
     * code and looked up again in onActivityResult.
     */
    public void startActivityForResult(Intent intent, Bundle options, OnActivityCallback callback) {
        if (mActivityCallbacks == null)
            mActivityCallbacks = new SparseArray<>(1);
        int requestCode = new Random().nextInt(1 << 16);
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful CHOOSE_REQUEST reaches the photo branch; a cancelled pick ends here
        // with nothing uploaded.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            debugPhoto("原生图片选择返回:resultCode=" + resultCode);
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                debugPhoto("压缩路径:" + localMedia.getCompressPath()
                        + "\n裁剪路径:" + localMedia.getCutPath()
                        + "\n原图路径:" + localMedia.getPath());
                // Path fallback is compressed, then cropped, then original: with no compressed
                // file and no crop, the original path is used. The chosen path must be an existing
                // file before upload.
                String imagePath = localMedia.getCompressPath();
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = localMedia.getCutPath();
                }
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = localMedia.getPath();
                }
                if (!TextUtils.isEmpty(imagePath) && new File(imagePath).isFile()) {
                    debugPhoto("拍照已取到文件，开始上传");
                    resultPhotoPath(null, imagePath);
                } else {
                    debugPhoto("路径无效:" + imagePath);
                    ToastUtils.showShort("照片读取失败，请重试");
                }
            }
        }
        // A code that has a stored callback is delivered to it, removed and not passed to super;
        // every other code goes on to the base class.
        if (mActivityCallbacks != null) {
            OnActivityCallback callback = mActivityCallbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
                mActivityCallbacks.remove(requestCode);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void debugPhoto(String message) {
    }

    /**
     * Receiver for the callback-based startActivityForResult overloads.
     */
    public interface OnActivityCallback {
        /**
         * Called with the result of an activity started for result.
         *
         * @param resultCode The integer result code returned by the child activity
         *                   through its setResult().
         * @param data       An Intent, which can return result data to the caller
         *                   (various data can be attached to Intent "extras").
         */
        void onActivityResult(int resultCode, Intent data);
    }
}
