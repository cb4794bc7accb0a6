/*
 * Hosts a web portal page in a WebView and connects it to native features. initData sets up the
 * WebView, loads the portal, and after the first portal page finishes sends session values (member
 * id, token, coordinates, phone) into the page through setParams. Page scripts call the "android"
 * WebAppInterface to open native screens, dial, navigate, pay, or pick photos and videos. Picked
 * media is uploaded and the resulting URL is handed back through onPhotoResult or onVideoResult.
 * EventBus events reload the page or report payment to it, and upVideo depends on the size limit
 * fetched asynchronously in onCreate.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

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
import com.orhanobut.logger.Logger;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数字物业
 */

public class DigitPropertyActivity_bak extends AppCompatActivity {

    /**
     * Start page and reference for isPortalUrl; only its scheme and host are compared, so any path
     * or fragment on the same host counts as the portal.
     */
    private static final String PORTAL_URL = "https://m.property-portal.example/web/#/";

    WebView wvSzwy;
    /**
     * Set only by onReceivedError and never cleared in this class, so after one failed load every
     * later onPageFinished keeps the WebView disabled and hidden.
     */
    private boolean loadError = false;
    /**
     * Makes setParams a one-shot: it turns true after the first portal page finishes and stays
     * true for the activity's lifetime, including after reloads.
     */
    private boolean isFirst = false;
    private final Context context = this;
    /**
     * Compressed path of the most recently picked or captured image, filled in onActivityResult
     * just before upload.
     */
    String headPathLocal = "";
    /**
     * Upload limit in bytes, kept as text; it stays null until the limit request succeeds with
     * code "0", and upVideo parses it with Long.parseLong.
     */
    private String video_max_size;


    /**
     * One shared upload request, reused for every photo: onActivityResult clears picArr, adds one
     * file, sets type and executes it. On success the view URL is posted to the WebView so the
     * script call runs on the view's thread.
     */
    private final UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) {
            wvSzwy.post(new Runnable() {
                @Override
                public void run() {
                    Logger.t("nan").e(info.view_url);
                    // The URL is wrapped in single quotes so the page's onPhotoResult receives it
                    // as a string literal.
                    wvSzwy.loadUrl("javascript:onPhotoResult('" + info.view_url+ "')");
                }
            });
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Keeps the base failure handling, then shows the server's message after the fixed
            // prefix.
            super.onFail(toast, type);
            UtilToast.show("上传失败:" + toast);
        }
    });

    /**
     * Compares scheme and host case-insensitively and ignores path, query and fragment. A null URL
     * returns false, and so does a URL with no scheme or a different scheme on the same host,
     * because equalsIgnoreCase(null) is false.
     */
    private static boolean isPortalUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri portal = Uri.parse(PORTAL_URL);
        Uri target = Uri.parse(url);
        return portal.getScheme().equalsIgnoreCase(target.getScheme())
                && portal.getHost().equalsIgnoreCase(target.getHost());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs the incoming context through DisplayMetricsUtil before attaching, so every resource
        // lookup in this activity uses the returned context.
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digit_property_layout);
        wvSzwy = findViewById(R.id.wv_szwy);
        // Registration comes before the page loads so both onRefreshNum handlers can receive
        // events; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        initData();

        // Fetches media limits in the background. Only a response with code "0" stores
        // video_max_size; otherwise it stays null, and a later upVideo call fails to parse it.
        new ImageVideoLimitPost(new AsyCallBack<ImageVideoLimitEntity>() {
            @Override
            public void onSuccess(String toast, int type, ImageVideoLimitEntity imageVideoLimitEntity) throws Exception {
                if (imageVideoLimitEntity.code.equals("0")) {
                    video_max_size = imageVideoLimitEntity.data.video_max_size;
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {

            }
        }).execute(false);

    }


    /**
     * 定位变化后刷新页面
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNum(String msg) {
        // Only the exact string "onLocationChanged" triggers a reload; other String events are
        // ignored. Because isFirst is already true, the reloaded page does not get setParams
        // again.
        if ("onLocationChanged".equals(msg)) {
            if(wvSzwy != null){
                wvSzwy.reload();
            }
        }
    }

    /**
     * 原生是否支付成功
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNum(JSCallbean jsCallbean) {
        // Tells the page about a completed payment by calling paySuccessFn with the property order
        // id as a quoted string; it is skipped if the event or view is null.
        if (jsCallbean != null && wvSzwy != null) {
            String url = "javascript:paySuccessFn('" + jsCallbean.getProperty_order_id() + "')";
            wvSzwy.evaluateJavascript(url, null);
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before super so no EventBus delivery reaches a destroyed activity's WebView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /***
     * 初始化数据
     * */
    private void initData() {
        // Keeps the WebView and all its children out of autofill; applied only on API 28 and
        // higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            wvSzwy.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        wvSzwy.resumeTimers();//恢复WebView的定时器
        // Remote WebView debugging is on only when the installed app carries the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0); //调试包开启debug
        wvSzwy.setVerticalScrollBarEnabled(false);//垂直不显示
        wvSzwy.setHorizontalScrollBarEnabled(false);//水平不显示
        WebSettings settings = wvSzwy.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        //百分比适应屏幕
        settings.setLoadWithOverviewMode(true);
        //显示缩放控件
        settings.setDisplayZoomControls(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持本地缓存
        settings.setDomStorageEnabled(true);
        // Lets the WebView read local files, while the next lines keep scripts in file URLs from
        // reaching other files or other origins.
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);


        // Exposes WebAppInterface to page scripts as the global "android" object; only its
        // @JavascriptInterface methods can be called from the page.
        wvSzwy.addJavascriptInterface(new WebAppInterface(this), "android");
        wvSzwy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isPortalUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                Log.i("数字物业0", url + "--------------");
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Input is blocked while a page loads; onPageFinished turns it back on only when
                // no error has been recorded.
                wvSzwy.setEnabled(false);
                Log.i("数字物业1", url + "--------------");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("数字物业2", url + "--------------");
                // Network images are explicitly allowed once loading ends.
                wvSzwy.getSettings().setBlockNetworkImage(false);
                if (!loadError) {
                    wvSzwy.setEnabled(true);

                    // Sends session data once, and only when the finished page is on the portal
                    // host. The JSbean is serialized to JSON and passed inside single quotes to
                    // the page's setParams.
                    if (!isFirst && isPortalUrl(url)) {
                        JSbean jSbean = new JSbean(BaseApplication.basePreferences.readMemberId(), BaseApplication.basePreferences.getToken(), BaseApplication.basePreferences.readLat(), BaseApplication.basePreferences.readLng(), BaseApplication.basePreferences.getPhone());
                        String js = "javascript:setParams('" + JsonUtil.toJson(jSbean) + "')";
                        wvSzwy.evaluateJavascript(js, null);
                        isFirst = true;
                    }

                } else {
                    wvSzwy.setEnabled(false);
                    wvSzwy.setVisibility(View.GONE);
                }
                // After every finish the view is reset to fill its parent in both directions.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Records the failure so the following onPageFinished hides the view instead of
                // re-enabling it.
                loadError = true;
                wvSzwy.setVisibility(View.GONE);
                Log.i("数字物业3", description + "--------------");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                Log.i("数字物业4", sslError.toString() + "--------------");
                // The base WebViewClient cancels the load on an SSL error, so the error is logged
                // and the page is not shown.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });

        wvSzwy.setWebChromeClient(new WebChromeClient());

        // Loads the portal only after the clients are set, so the first navigation already goes
        // through the callbacks above.
        wvSzwy.loadUrl(PORTAL_URL);


        // 监听键盘返回键
        wvSzwy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-down part of Back: it moves back in WebView history while
                // there is any; otherwise it returns false so the activity's normal back handling
                // runs.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (wvSzwy.canGoBack()) {
                        wvSzwy.goBack();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }


    /**
     * 申请拨打电话权限
     */
    private void initPermissions(String phone) {
        // Requests CALL_PHONE and places the call from the lambda, which the library runs as its
        // grant callback.
        XXPermissions.with(context)
                .permission(Manifest.permission.CALL_PHONE)
                .request((permissions, all) -> {
                    //具备电话权限
                    callPhone(phone);
                });
    }

    /**
     * 调用系统电话拨打电话
     */
    public void callPhone(String phoneNum) {
        // ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE is
        // requested first; the number is appended to "tel:" unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 高德
     */
    private void setUpGaodeAppByMine(String address) {
        // Builds a route intent from a URI string with the destination address inserted raw. If
        // the first map package is installed it is launched; otherwise control falls through to
        // setBaiDuMapApp. A malformed URI only prints the exception.
        try {
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" + "&sname=我的位置&dname=" + address + "&dev=0&m=0&t=1");
            if (isAvilible(context, "com.autonavi.minimap")) {
                context.startActivity(intent);
                Log.e("高德地图客户端已经安装", "高德地图客户端已经安装");
                UtilToast.show("打开高德地图");
            } else {
                Log.e("没有安装高德地图客户端", "没有安装高德地图客户端");
                setBaiDuMapApp(address);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 百度
     */
    public void setBaiDuMapApp(String address) {
        try {
            Intent intent2 = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" + address + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isAvilible(context, "com.baidu.BaiduMap")) {
                context.startActivity(intent2);
                UtilToast.show("打开百度地图");
                Log.e("百度地图客户端已经安装", "百度地图客户端已经安装");
            } else {
                Log.e("没有安装百度地图客户端", "没有安装地图");
                UtilToast.show("请下载高德地图或百度地图后继续导航");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Copies every installed package name into a list and checks membership by linear search;
        // a null package list leaves the list empty, so the result is false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * js调用原生
     */
    public class WebAppInterface {
        /**
         * The activity passed in at registration, used as the origin for native screens started
         * from the page.
         */
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * 跳转到原生页面
         */
        @JavascriptInterface
        public void goNativePage(String type) {
            // Parses the page's JSON and routes on goPage; any value not listed does nothing. The
            // three recharge keys share one branch and pass goPage itself as the "life_title"
            // extra. The two detail routes send the item id under the key "integral_order_id".
            JSCallbean jsCallbean = JsonUtil.parseJsonToBean(type, JSCallbean.class);
            String goPage = jsCallbean.getGoPage();
            switch (goPage) {
                case "webView":
                    WebviewNewActivity.startWithUrl(jsCallbean.getPageName(), jsCallbean.getWebUrl());
                    break;
                case "huafei":
                case "dianfei":
                case "ranqi":
                    startActivity(new Intent(mContext, RechargeCenterActivity.class).putExtra("life_title", jsCallbean.getGoPage()));
                    break;
                case "merchantDetails":
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE,"integral_order_id",jsCallbean.getId());
                    break;
                case "productDetails":
                    HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL,"integral_order_id",jsCallbean.getId());
                    break;
            }

        }


        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void callPhone(String type) {
            // The page passes the bare phone number, which goes through the permission request
            // before dialing.
            initPermissions(type);
        }

        /**
         * 导航
         */
        @JavascriptInterface
        public void navigation(String type) {
            // Parses the location JSON and starts navigation to its full address; unparseable
            // input (null bean) is ignored.
            JSLocationBean jsLocationBean = JsonUtil.parseJsonToBean(type, JSLocationBean.class);
            if (jsLocationBean != null) {
                setUpGaodeAppByMine(jsLocationBean.getFull_address());
            }
        }


        /**
         * 上传视频
         */
        @JavascriptInterface
        public void getVideo() {
            // Video upload starts with the permission check, followed by the capture-or-pick
            // choice in headPermission.
            headPermission();
        }

        /**
         * 上传照片
         */
        @JavascriptInterface
        public void getPhoto() {
            // Asks for the camera and storage permission groups. On grant, a dialog offers camera
            // or album, and both end in onActivityResult with CHOOSE_REQUEST. On denial, a dialog
            // offers to open this app's details page in system settings.
            PermissionUtils.permission(android.Manifest.permission_group.CAMERA, android.Manifest.permission_group.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    new HeadDialog(context) {

                        @Override
                        protected void onCamera() {
                            openCamera();
                        }


                        @Override
                        protected void onAlbum() {
                            openPictureSelector();
                        }
                    }.show();
                }

                @Override
                public void onDenied() {
                    new MyStyleDialog((Activity) context, "提示", "您拒绝了授权相机权限，将不能正常使用上传图片功能。", "取消", "去设置") {
                        @Override
                        protected void onCancel() {
                            dismiss();
                        }

                        @Override
                        protected void OnConfirm() {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            startActivity(intent);
                            dismiss();
                        }
                    }.show();
                }
            }).request();
        }

        /**
         * 在线充值
         */
        @JavascriptInterface
        public void goPay(String type) {
            // Sends total fee, property order id and the fixed source "H5balance" to the cashier
            // route. The page learns of success only through the JSCallbean EventBus handler
            // above.
            JSCallbean jsCallbean = JsonUtil.parseJsonToBean(type, JSCallbean.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("money", jsCallbean.getTotal_fee());
            map.put("id", jsCallbean.getProperty_order_id());
            map.put("from","H5balance");
            HostActivity.gotoActivity(RouteModule.CASHIER_DESK, map);
        }



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results share CHOOSE_REQUEST. Single selection means index 0 is the
        // only item, and its compressed path is uploaded as type "property".
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            headPathLocal = localMedia.get(0).getCompressPath();
            Logger.t("nan").e(headPathLocal);
            uploadPicPost.picArr.clear();
            uploadPicPost.picArr.add(new File(headPathLocal));
            uploadPicPost.type = "property";
            uploadPicPost.execute(true);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            String videoPath = "";

            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            //将光标移至开头
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            //根据索引值获取视频路径
            videoPath = cursor.getString(column_index);


            Log.e("videoPath", videoPath);
            if (videoPath.contains(".mp4")) {
                cursor.close();
                upVideo(videoPath);
            } else {
                ToastUtils.showShort("请选择视频");
            }


        }
    }


    /**
     * 选择图片
     */
    private void openPictureSelector() {
        //1.打开相册
        PictureSelector.create(this)
                //打开相册PictureMimeType.ofImage() ,视频PictureMimeType.ofVideo(),选择视频PictureMimeType.ofVideo()，音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                //最大图片选择数量
                .maxSelectNum(1)
                // 多选 or 单选
                .selectionMode(PictureConfig.SINGLE)
                // 是否显示拍照按钮
                .isCamera(false)
                //裁剪
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(getScreenWidth(), getScreenWidth())
                .showCropFrame(false)
                //结果回调onActivityResult
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public int getScreenWidth() {
        // Width in pixels, used for both aspect-ratio values, which gives a 1:1 ratio in the
        // selector calls.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // Uses the same CHOOSE_REQUEST code as the album so onActivityResult handles both sources
        // in one branch; cropping is off and the result is compressed.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .compress(true)
                .showCropFrame(false)
                .withAspectRatio(getScreenWidth(), getScreenWidth())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 申请相机与存储权限后选择视频
     */
    private void headPermission() {

        // With camera and storage read already granted, the capture-or-pick dialog opens directly.
        // Recording returns its path to upVideo through the callback, and picking comes back
        // through onActivityResult with code 1. Otherwise an explanation dialog comes first and
        // requests the permissions on confirm.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String[] itemsName = {"拍视频", "从手机相册选择"};
            new PublishPicDialog(context, itemsName) {
                @Override
                protected void onItemOne() {

                    RecordVideoActivity.startActivity(context, new RecordVideoActivity.VideoUrl() {
                        @Override
                        public void urr(String s, Bitmap mVideoImg) {
                            upVideo(s);
                        }
                    });

                }

                @Override
                protected void onItemTwo() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                }


            }.show();
        } else {
            // The confirm path repeats the same two-option dialog once the permissions are
            // granted, and on denial offers the app's settings page.
            new MyStyleDialog((Activity) context, "相机与储存权限使用说明", "“云邻”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在云邻中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            String[] itemsName = {"拍视频", "从手机相册选择"};
                            new PublishPicDialog(context, itemsName) {
                                @Override
                                protected void onItemOne() {
                                    RecordVideoActivity.startActivity(context, new RecordVideoActivity.VideoUrl() {
                                        @Override
                                        public void urr(String s, Bitmap mVideoImg) {
                                            upVideo(s);
                                        }
                                    });
                                }

                                @Override
                                protected void onItemTwo() {

                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 1);

                                }


                            }.show();
                        }

                        @Override
                        public void onDenied() {

                            new MyStyleDialog((Activity) context, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {

                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                    startActivity(intent);

                                    dismiss();
                                }
                            }.show();

                        }
                    }).request();

                    // Closes the explanation dialog right after request() is issued, without
                    // waiting for the user's answer.
                    dismiss();
                }
            }.show();
        }


    }


    /**
     * 上传视频
     *
     * @param
     */
    private void upVideo(String path) {
        // Accepts only files strictly smaller than the limit, so a file of exactly the limit is
        // rejected. For a limit of "52428800" the rejection reads 50.00MB, since 52428800 / 1024 /
        // 1024 = 50.0 formatted with "#.00". Any exception, including an unparsable limit, is only
        // printed.
        try {
            File videoFile = new File(path);
            long videoSize = FileUtil.getFileSize(videoFile);
            long videoMaxSize = Long.parseLong(video_max_size);
            if (videoSize < videoMaxSize) {
                // Shows the shared loading indicator; both onSuccess and onFail dismiss it.
                Http.getInstance().show();
                UploadVideoPost uploadVideoPost = new UploadVideoPost(new AsyCallBack<UploadVideoPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, UploadVideoPost.Info info) throws Exception {
                        Http.getInstance().dismiss();
                        wvSzwy.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.t("nan").e(info.url);
                                // Hands the uploaded video URL to the page's onVideoResult as a
                                // quoted string, posted to run on the WebView's thread.
                                wvSzwy.loadUrl("javascript:onVideoResult('" + info.url + "')");
                            }
                        });
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        UtilToast.show(toast);
                        Http.getInstance().dismiss();
                    }
                });
                uploadVideoPost.video = videoFile;
                uploadVideoPost.execute(context, true);
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                String mb = decimalFormat.format(videoMaxSize / 1024.0 / 1024.0) + "MB";
                ToastUtils.showShort("上传的视频最大为" + mb + ",请重新选择视频");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
