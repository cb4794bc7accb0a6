/*
 * Hosts an embedded H5 home page in a WebView, with a row of native shortcuts, a server-fed link
 * list and an optional banner ad above it. The page calls into Java through WebAppInterface,
 * registered as "android", to open native screens, place calls, start navigation, pay, and pick
 * photos or videos. Upload results are returned to the page by calling onPhotoResult or
 * onVideoResult. After the first successful load, location permission is requested, a one-shot fix
 * is stored in preferences, and setParams is called once with the user's id, token, coordinates
 * and phone. EventBus events update badges, reload the page or report a payment, and the WebView's
 * lifecycle follows the fragment's.
 */
package com.lc.fxmedia.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.beizi.fusion.BannerAd;
import com.beizi.fusion.BannerAdListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.permissions.XXPermissions;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.FriendMyCollectListActivity;
import com.lc.fxmedia.activity.HelpCenterActivity;
import com.lc.fxmedia.activity.MineWalletActivity;
import com.lc.fxmedia.activity.RecordVideoActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.activity.WebviewNewActivity;
import com.lc.fxmedia.adapter.FriendsAdapter;
import com.lc.fxmedia.conn.GetUrlPost;
import com.lc.fxmedia.conn.ImageVideoLimitPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.conn.UploadVideoPost;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.entity.GetUrlBean;
import com.lc.fxmedia.eventbus.RedPointEvent;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.ImageVideoLimitEntity;
import com.lc.fxmedia.im.event.RefreshNumEvent;
import com.lc.fxmedia.im.listener.OnMoreActionListener;
import com.lc.fxmedia.im.ui.dialog.PublishPicDialog;
import com.lc.fxmedia.recharge.activity.RechargeCenterActivity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.FileUtil;
import com.lc.fxmedia.utils.JsonUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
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
import com.zcx.helper.fragment.AppV4Fragment;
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
 * The base class inflates layoutId() and onCreateView binds the fields below with ButterKnife, so
 * they are null before onCreateView and stale after onDestroyView.
 */
public class FriendsFragment extends AppV4Fragment {

    /**
     * initAppBar gives this bar a top margin equal to the status bar height.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * releaseWebView sets this to null, so every later use, including upload and event callbacks,
     * checks for null first.
     */
    @BindView(R.id.wv_szwy)
    WebView wvSzwy;
    /**
     * Released in onDestroyView, after the WebView has been torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    /**
     * Shows the count from the last RefreshNumEvent and is hidden when that count is zero or less.
     */
    @BindView(R.id.tv_hello_count)
    TextView tvHelloCount;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    /**
     * Toggled by RedPointEvent, and kept INVISIBLE rather than GONE so the layout does not shift.
     */
    @BindView(R.id.red_point)
    TextView redPoint;
    /**
     * Its adapter is set only when GetUrlPost succeeds; until then it stays empty.
     */
    @BindView(R.id.uir_list)
    RecyclerView ulrList;
    /**
     * The banner is drawn into this container, which onAdClosed empties.
     */
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;
    //广告位置类
    private BannerAd mBanner;

    /**
     * Created once and passed to IMController on every plus click, so the same window is reused.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set by onReceivedError. Nothing in this class sets it back to false, so after one error
     * every later onPageFinished keeps the WebView disabled and GONE.
     */
    private boolean loadError = false;
    /**
     * Becomes true once setParams has been sent. It makes both sendParams methods return early, so
     * the page gets its parameters at most once per fragment instance.
     */
    private boolean isFirst = false;
    /**
     * Blocks a second location request while one is pending. It is cleared only in sendParamsToH5,
     * which both the granted and denied paths reach.
     */
    private boolean isLocationRequesting = false;
    /**
     * Limit in bytes, going by the MB division in upVideo. It stays null until ImageVideoLimitPost
     * returns code "0"; until then Long.parseLong in upVideo throws, the catch swallows it, and
     * nothing is uploaded.
     */
    private String video_max_size;

    /**
     * Exists only while a one-shot fix is pending; releaseLocationClient stops it and sets it back
     * to null.
     */
    private AMapLocationClient locationClient;

    /**
     * Loaded by initData; isHomePage compares only its scheme and host, so any path or fragment on
     * the same host counts as home.
     */
    private static final String HOME_URL = "https://m.h5host.example/web/#/";

    private static boolean isHomePage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri home = Uri.parse(HOME_URL);
        return home.getScheme().equalsIgnoreCase(uri.getScheme())
                && home.getHost().equalsIgnoreCase(uri.getHost());
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * goPage picks the target and unknown values do nothing. The three utility cases share one
         * screen and pass their goPage value as "life_title"; product and merchant both pass the
         * id under "integral_order_id".
         */
        @JavascriptInterface
        public void goNativePage(String goPage) {
            JSCallbean bean = JsonUtil.parseJsonToBean(goPage, JSCallbean.class);
            switch (bean.getGoPage()) {
                case "webView"://h5原生页面跳转
                    WebviewNewActivity.startWithUrl(bean.getPageName(), bean.getWebUrl());
                    break;
                case "dianfei"://h5房信电费
                case "ranqi"://h5房信燃气
                case "huafei"://h5房信话费
                    startActivity(new Intent(getActivity(), RechargeCenterActivity.class).putExtra("life_title", bean.getGoPage()));
                    break;
                case "productDetails"://商品详情
                    HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL, "integral_order_id", bean.getId());
                    break;
                case "merchantDetails"://商户详情
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", bean.getId());
                    break;
            }
        }

        /**
         * Requests CALL_PHONE before the outer callPhone places the call with the same string.
         */
        @JavascriptInterface
        public void callPhone(String phoneString) {
            initPermissions(phoneString);
        }

        /**
         * Does nothing if the JSON cannot be parsed; otherwise full_address becomes the route's
         * destination name.
         */
        @JavascriptInterface
        public void navigation(String json) {
            JSLocationBean locationBean = JsonUtil.parseJsonToBean(json, JSLocationBean.class);
            if (locationBean != null) {
                setUpGaodeAppByMine(locationBean.getFull_address());
            }
        }

        /**
         * Posted to the main thread because headPermission may show dialogs.
         */
        @JavascriptInterface
        public void getVideo() {
            new Handler(Looper.getMainLooper()).post(() -> headPermission());
        }

        /**
         * Once camera and storage are granted, a dialog offers album or camera. Both paths end in
         * onActivityResult with CHOOSE_REQUEST, which uploads the image.
         */
        @JavascriptInterface
        public void getPhoto() {
            new Handler(Looper.getMainLooper()).post(() -> PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            HeadDialog headDialog = new HeadDialog(getActivity()) {
                                @Override
                                protected void onAlbum() {
                                    openPictureSelector();
                                }

                                @Override
                                protected void onCamera() {
                                    openCamera();
                                }
                            };
                            headDialog.show();
                        }

                        @Override
                        public void onDenied() {
                            // On denial, "去设置" opens this app's system details page so the user
                            // can grant the permission by hand.
                            new MyStyleDialog(getActivity(), "提示", "您拒绝了授权相机权限，将不能正常使用上传图片功能。", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    startActivity(localIntent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request());
        }

        /**
         * Sends the fee and property order id to the cashier route, tagged "H5balance". A
         * JSCallbean posted later on the EventBus is passed back to the page by
         * onRefreshNum(JSCallbean).
         */
        @JavascriptInterface
        public void goPay(String payBean) {
            JSCallbean bean = JsonUtil.parseJsonToBean(payBean, JSCallbean.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("money", bean.getTotal_fee());
            map.put("id", bean.getProperty_order_id());
            map.put("from", "H5balance");
            HostActivity.gotoActivity(RouteModule.CASHIER_DESK, map);
        }
    }

    /**
     * Registers with EventBus first, then builds the UI, loads the page and list, shows the ad,
     * and fetches the video size limit last. A video picked before that request succeeds cannot be
     * uploaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        initAppBar();
        initPopWindow();
        initData();
        loadBannerAd();
        // Only code "0" stores the limit; any other code leaves video_max_size as it was.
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
     * Runs only if the stored ad preference allows it. The banner height is the screen width
     * divided by 6.4, e.g. 360 dp gives 56.25, rounded to 56.
     */
    private void loadBannerAd() {
        if (BaseApplication.basePreferences.readAd()) {
            if (mBanner != null) {
                mBanner.destroy();
                mBanner = null;
            }
            mBanner = new BannerAd(getContext(), "BEIZI_BANNER_AD_ID", new BannerAdListener() {
                @Override
                public void onAdFailed(int code) {
                    Log.e("friendsBeiZisDemo", " Banner ad onAdFailed " + code);
                }

                @Override
                public void onAdLoaded() {
                    Log.e("friendsBeiZisDemo", " Banner ad onAdLoaded");
                }

                @Override
                public void onAdShown() {
                    Log.e("friendsBeiZisDemo", " Banner ad onAdShown");
                }

                @Override
                public void onAdClosed() {
                    Log.e("friendsBeiZisDemo", " Banner ad onAdClosed");
                    // Removes the closed banner's views so the empty container takes no space.
                    if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                        mAdContainer.removeAllViews();
                    }
                }

                @Override
                public void onAdClick() {
                    Log.e("friendsBeiZisDemo", " Banner ad onAdClick");
                }
            }, 3000);
            float widthDp = Utils.getScreenWidthDp(getContext());
            mBanner.loadAd(widthDp, Math.round(widthDp / 6.4f), mAdContainer);//屏幕宽度，容器高度
        }
    }

    /**
     * Only forwards to super; the WebView is paused and resumed through onPause and onResume
     * instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Only the value "1" shows the dot; any other type hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPoint(RedPointEvent redPointEvent) {
        if (redPointEvent.type.equals("1")) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: dzh_count 3 shows "3", while 0 hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNum(RefreshNumEvent refreshNumEvent) {
        if (refreshNumEvent.dzh_count > 0) {
            tvHelloCount.setText(String.valueOf(refreshNumEvent.dzh_count));
            tvHelloCount.setVisibility(View.VISIBLE);
        } else {
            tvHelloCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * EventBus dispatches by parameter type, so this overload gets only String events. A reload
     * fires onPageFinished again, but setParams is not resent once isFirst is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNum(String event) {
        if ("onLocationChanged".equals(event) && wvSzwy != null) {
            wvSzwy.reload();
        }
    }

    /**
     * The order id is placed inside single quotes in the script, and the page's paySuccessFn
     * receives it as a string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNum(JSCallbean callbean) {
        if (callbean != null && wvSzwy != null) {
            String js = "javascript:paySuccessFn('" + callbean.getProperty_order_id() + "')";
            wvSzwy.evaluateJavascript(js, null);
        }
    }

    /**
     * Stops location first so its listener cannot call sendParamsToH5 afterwards. releaseWebView
     * returns at once if onDestroyView has already released the WebView.
     */
    @Override
    public void onDestroy() {
        releaseLocationClient();
        EventBus.getDefault().unregister(this);
        releaseWebView();
        super.onDestroy();
    }

    /**
     * Pauses page videos while scripts can still run. pauseTimers affects every WebView in the
     * process, not just this one.
     */
    @Override
    public void onPause() {
        pauseHtml5Video();
        if (wvSzwy != null) {
            wvSzwy.pauseTimers();
            wvSzwy.onPause();
        }
        super.onPause();
    }

    /**
     * Resumes the global timers paused in onPause. 250 ms later it retries images that had not
     * loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (wvSzwy != null) {
            pauseHtml5Video();
            wvSzwy.resumeTimers();
            wvSzwy.onResume();
            wvSzwy.postDelayed(this::reloadFailedHtml5Images, 250);
        }
    }

    /**
     * For each img with a data-src or data-original value, resets src to that value if the image
     * is incomplete or has naturalWidth 0. Images without those attributes are left alone.
     */
    private void reloadFailedHtml5Images() {
        if (wvSzwy == null) {
            return;
        }
        String js = "javascript:(function(){var n=document.querySelectorAll('img');for(var i=0;i<n.length;i++){var x=n[i],u=x.getAttribute('data-src')||x.getAttribute('data-original');if(u&&(x.naturalWidth===0||!x.complete)){x.src=u;}}})()";
        wvSzwy.evaluateJavascript(js, null);
    }

    /**
     * Only pauses playback; sources stay, so playback can resume later.
     */
    private void pauseHtml5Video() {
        if (wvSzwy != null) {
            String js = "javascript:(function(){" +
                    "var videos=document.querySelectorAll('video');" +
                    "for(var i=0;i<videos.length;i++){videos[i].pause();}" +
                    "})()";
            wvSzwy.evaluateJavascript(js, null);
        }
    }

    /**
     * Strips and reloads each video source so playback stops, then stops loading, clears history
     * and destroys the view. Setting the field to null makes a second call from onDestroy do
     * nothing.
     */
    private void releaseWebView() {
        if (wvSzwy == null) {
            return;
        }
        String js = "javascript:(function(){" +
                "var videos=document.querySelectorAll('video');" +
                "for(var i=0;i<videos.length;i++){videos[i].pause();videos[i].removeAttribute('src');videos[i].load();}" +
                "})()";
        wvSzwy.loadUrl(js);
        wvSzwy.stopLoading();
        wvSzwy.clearHistory();
        wvSzwy.destroy();
        wvSzwy = null;
    }

    /**
     * Must run after ButterKnife binding, because it configures wvSzwy and ulrList directly.
     */
    private void initData() {
        wvSzwy.setVerticalScrollBarEnabled(false);//滚动条  true     可用
        wvSzwy.setHorizontalScrollBarEnabled(false);//滚动条  true     可用
        //隐藏滚动条
        //进行webview和javascript交互
        WebSettings webSettings = wvSzwy.getSettings();
        // Zoom is turned off entirely below, so setDisplayZoomControls(true) shows nothing.
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //scalesPageToFit方法使得Webview加载画面能自适应手机屏幕的分辨率,需要将Webview的LayoutParams设置为(FP,FP).如果设置为(WP,WP)可能出现不满屏的情况
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true); //显示所有的缩放控制
        //支持js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        //设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false); //是否支持缩放
        webSettings.setAppCacheEnabled(false);//启用或禁用缓存

        // File URLs may read other file or remote content; together with JavaScript and the bridge
        // below, this shapes what local pages can do.
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Page scripts reach the methods above as window.android.goPage-style calls, e.g.
        // android.goNativePage(json).
        wvSzwy.addJavascriptInterface(new WebAppInterface(getActivity()), "android");// java js 调用方法
        wvSzwy.setWebViewClient(new WebViewClient() {
            //给WebView指定WebViewClient，则所有页面的加载都会回调到这里，如果不指定，就会调起系统自带的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isHomePage(url)) {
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
                // Disables the view while loading; onPageFinished enables it again only if no
                // error was recorded.
                wvSzwy.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (wvSzwy == null) {
                    return;
                }
                wvSzwy.getSettings().setBlockNetworkImage(false);
                if (!loadError) {
                    wvSzwy.setEnabled(true);
                    // The first successful finish starts the permission, location and setParams
                    // chain. Later finishes skip it because isFirst is set.
                    if (!isFirst) {
                        sendParamsWithCurrentLocation();
                    }
                } else {
                    wvSzwy.setEnabled(false);
                    wvSzwy.setVisibility(View.GONE);
                }
                // Resets the WebView to fill its parent after every finish, whether or not it
                // failed.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Also hides the view at once, before onPageFinished runs.
                loadError = true;
                wvSzwy.setVisibility(View.GONE);
            }

            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });


        // Leaving fullscreen video pauses all page videos, so they do not keep playing inline.
        wvSzwy.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                pauseHtml5Video();
                super.onHideCustomView();
            }
        });

        wvSzwy.loadUrl(HOME_URL);
        // Vertical scrolling is turned off, so the list never scrolls by itself.
        ulrList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is built from getResult() each time this succeeds; failure leaves the list
        // empty.
        new GetUrlPost(new AsyCallBack<GetUrlBean>() {
            @Override
            public void onSuccess(String toast, int type, GetUrlBean getUrlBean) throws Exception {
                super.onSuccess(toast, type, getUrlBean);
                FriendsAdapter friendsAdapter = new FriendsAdapter(getActivity(), getUrlBean.getResult());
                ulrList.setAdapter(friendsAdapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(false);
        // Back goes through the page's history while possible. Returning false lets the host
        // handle back once there is none, or for other keys.
        wvSzwy.setOnKeyListener(new View.OnKeyListener() {                                    // Webview按键监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && wvSzwy.canGoBack()) { //表示按返回键
                    wvSzwy.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 首次加载完成 -> 定位 -> 发送 setParams
     * 定位中防抖 -> 避免重复请求
     */
    private void sendParamsWithCurrentLocation() {
        // Skips if parameters were already sent, a request is pending, or the fragment is
        // detached.
        if (isFirst || isLocationRequesting || !isAdded()) {
            return;
        }

        // Set before the permission request so a second onPageFinished during the prompt is
        // ignored.
        isLocationRequesting = true;

        // Below Android 8 READ_PHONE_NUMBERS does not exist, and READ_PHONE_STATE covers the phone
        // numbers.
        PermissionUtils.permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE",
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "android.permission.READ_PHONE_NUMBERS" : "android.permission.READ_PHONE_STATE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        requestCurrentLocation();
                    }

                    @Override
                    public void onDenied() {
                        sendParamsToH5();
                    }
                })
                .request();
    }

    /**
     * Asks for one high-accuracy fix without address lookup. Coordinates are saved as strings only
     * on success; otherwise the previously stored lat and lng are sent. The client is released
     * right after sending either way.
     */
    private void requestCurrentLocation() {
        locationClient = new AMapLocationClient(requireContext());

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(false);

        locationClient.setLocationOption(option);

        locationClient.setLocationListener(location -> {

            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                BaseApplication.basePreferences.saveLat(location.getLatitude() + "");
                BaseApplication.basePreferences.saveLng(location.getLongitude() + "");
            }

            sendParamsToH5();
            releaseLocationClient();
        });

        locationClient.startLocation();
    }

    /**
     * Clears the pending flag before any early return, so the guard never stays set. It also skips
     * if the WebView has since left the home host.
     */
    private void sendParamsToH5() {
        isLocationRequesting = false;

        if (isFirst || !isAdded() || wvSzwy == null || !isHomePage(wvSzwy.getUrl())) {
            return;
        }

        // All values come from preferences, so coordinates saved by requestCurrentLocation just
        // before are the ones used.
        JSbean jSbean = new JSbean(
                BaseApplication.basePreferences.readMemberId(),
                BaseApplication.basePreferences.getToken(),
                BaseApplication.basePreferences.readLat(),
                BaseApplication.basePreferences.readLng(),
                BaseApplication.basePreferences.getPhone()
        );

        String json = JsonUtil.toJson(jSbean);

        // The JSON is wrapped in single quotes, so the page's setParams receives one string
        // argument that it must parse.
        wvSzwy.evaluateJavascript(
                "javascript:setParams('" + json + "')",
                null
        );

        // Set only after the script was issued, so skipped sends leave a later page load free to
        // try again.
        isFirst = true;
    }

    /**
     * Stops and destroys the client before setting it to null, so calling this twice is harmless.
     */
    private void releaseLocationClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    //    拨打电话
    private void initPermissions(String phone) {
        // The lambda given to request is the callback XXPermissions invokes with the granted
        // permissions; it calls callPhone with the unchanged number.
        XXPermissions.with(getActivity())
                // 申请单个权限
                .permission("android.permission.CALL_PHONE")
                .request((permissions, all) -> callPhone(phone));
    }

    /**
     * ACTION_CALL dials straight away rather than opening the dialer, so it depends on the
     * CALL_PHONE request above. The number is appended to "tel:" as received.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 我的位置到目的地的路线规划
     */
    private void setUpGaodeAppByMine(String poiname) {
        // Builds a route URI from the current position to poiname and starts it if the first
        // navigation app is installed. Otherwise it falls back to setBaiDuMapApp, and a malformed
        // URI is only printed.
        try {
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dname=" + poiname + "&dev=0&m=0&t=1");
            if (isAvilible(getActivity(), "com.autonavi.minimap")) {
                getActivity().startActivity(intent);
                Log.e("高德地图客户端已经安装", "高德地图客户端已经安装");
                UtilToast.show("打开高德地图");
            } else {
                Log.e("没有安装高德地图客户端", "没有安装高德地图客户端");
                setBaiDuMapApp(poiname);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();

        }
    }

    /**
     * 我的位置到目的地的路线规划
     */

    public void setBaiDuMapApp(String addressName) {
        // Uses an intent: URI that names the target package and scheme. If that app is missing,
        // the user is asked to install either map app.
        try {
            Intent di =
                    Intent.getIntent("intent://map/direction?" +
                            "origin=我的位置" +
                            "&destination=" + addressName +
                            "&mode=driving&" +
                            "src=yourCompanyName|yourAppName#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");

            if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//传入指定应用包名

                getActivity().startActivity(di);//百度地图或者高德地图都行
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

    /*
    要查看手机是否安装了指定软件
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name, then checks membership. A null list yields an
            // empty set and therefore false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * The window is given content later by IMController.showMoreActionPopuWindow on each plus
     * click.
     */
    private void initPopWindow() {
        mPopupWindow = new PopupWindow(getContext());
    }

    /**
     * Paints a left-to-right gradient between two fixed colors and pushes the title below the
     * status bar. Without a context it does nothing.
     */
    private void initAppBar() {
        if (getContext() == null) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xfff74746, 0xfff67e4b});
        llTitleRoot.setBackground(gradientDrawable);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        params.topMargin = Utils.getStatusBarHeight(getContext());
        rlTitle.setLayoutParams(params);
    }

    /**
     * ButterKnife routes clicks on all listed ids here. The plus menu's scan option reaches
     * QRPermission, just like rl_scan, and onContacts and onVideo have empty bodies.
     */
    @OnClick({
            R.id.rl_contact,
            R.id.rl_scan,
            R.id.iv_plus,
            R.id.rl_nearby,
            R.id.rl_add_friend,
            R.id.rl_circle,
            R.id.rl_my_cir,
            R.id.rl_my_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                IMController.showMoreActionPopuWindow(getContext(), mPopupWindow, ivPlus, new OnMoreActionListener() {
                    @Override
                    public void onGroup() {
                        IMController.goSelectContract(getActivity(), true, null);
                    }

                    @Override
                    public void onAdd() {
                        IMController.goAddFriend(getContext());
                    }

                    @Override
                    public void onScan() {
                        QRPermission();
                    }

                    @Override
                    public void onWallet() {
                        startVerifyActivity(MineWalletActivity.class);
                    }

                    @Override
                    public void onHelp() {
                        getContext().startActivity(new Intent(getContext(), HelpCenterActivity.class));
                    }

                    @Override
                    public void onContacts() {
                    }

                    @Override
                    public void onVideo() {
                    }
                });
                break;
            case R.id.rl_add_friend:
                IMController.goAddFriend(requireContext());
                break;
            case R.id.rl_contact:
                IMController.goPhoneFriends(requireActivity());
                break;
            case R.id.rl_nearby:
                IMController.goUserNearby(getContext());
                break;
            case R.id.rl_circle:
                IMController.goFriendsCircle(getContext(), "");
                break;
            case R.id.rl_my_cir:
                IMController.goFriendsCircle(getContext(), BaseApplication.basePreferences.readMemberId());
                break;
            case R.id.rl_my_collect:
                startActivity(new Intent(getActivity(), FriendMyCollectListActivity.class));
                break;
            case R.id.rl_scan:
                QRPermission();
                break;
        }
    }

    /**
     * With CAMERA granted it opens the scanner at once; otherwise an explanation dialog comes
     * first. The dialog is dismissed right after the request starts, before the user answers.
     */
    private void QRPermission() {
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            ScanQRCodeActivity.StartActivity(getActivity(), new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String txg) {

                }
            });
        } else {
            new MyStyleDialog(getActivity(), "相机权限使用说明", "“方信”想使用您的相机，用于帮助您进行后续的扫码识别功能", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission("android.permission.CAMERA").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            ScanQRCodeActivity.StartActivity(getActivity(), new ScanQRCodeActivity.QRCode() {
                                @Override
                                public void onQr(String txg) {

                                }
                            });
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(getActivity(), "提示", "您拒绝了授权相机权限，将不能正常使用扫一扫功能。", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    startActivity(localIntent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    dismiss();
                }
            }.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the WebView while the bound reference is still valid; after this, wvSzwy is null
     * and pending upload callbacks return early.
     */
    @Override
    public void onDestroyView() {
        releaseWebView();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Holds the compressed path of the last picked image, set in onActivityResult.
     */
    String headPathLocal = "";//压缩后的照片地址
    /**
     * One instance serves every image upload, so picArr is cleared before each run. The result
     * goes back to the WebView's thread and null is checked again, because the view may be
     * released between post and run.
     */
    private final UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) {
            if (wvSzwy == null) {
                return;
            }
            wvSzwy.post(new Runnable() {
                @Override
                public void run() {
                    Logger.t("nan").e(info.view_url);
                    if (wvSzwy == null) {
                        return;
                    }
                    wvSzwy.loadUrl("javascript:onPhotoResult('" + info.view_url + "')");
                }
            });
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("上传失败:" + toast);
        }
    });

    /**
     * CHOOSE_REQUEST uploads the first pick's compressed file with type "property". Request code 1
     * is the video picker from headPermission: the content URI is resolved to a file path through
     * the DATA column.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);//返回集合
            headPathLocal = pathList.get(0).getCompressPath();//压缩后的
            Logger.t("nan").e(headPathLocal);
            uploadPicPost.picArr.clear();
            uploadPicPost.picArr.add(new File(headPathLocal));
            uploadPicPost.type = "property";
            uploadPicPost.execute(true);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
            cursor.moveToFirst();
            String videoPath = cursor.getString(cursor
                    .getColumnIndex(filePathColumn[0]));
            Log.e("videoPath", videoPath);

            // The test is case-sensitive, e.g. "/sdcard/a.mp4" uploads but "/sdcard/a.MP4" shows
            // the "请选择视频" toast.
            if (videoPath.contains(".mp4")) {
                cursor.close();
                upVideo(videoPath);
            } else {
                ToastUtils.showShort("请选择视频");
            }


        }
    }

    /**
     * Single-image gallery pick with compression, so getCompressPath is filled in
     * onActivityResult. The request code is CHOOSE_REQUEST, which onActivityResult expects.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)     // 单选 or 多选
                .isCamera(false)         // 是否显示拍照按钮
                .enableCrop(false)       // 是否裁剪
                .compress(true)          //是否压缩
                .withAspectRatio(getScreenWidth(), getScreenWidth())      // 裁剪比例
                .showCropFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Pixel width, passed twice as a square ratio to the selectors.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * Uses the same request code as the gallery, so a camera shot follows the same upload path.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)       // 是否裁剪
                .compress(true)          //是否压缩
                .showCropFrame(false)
                .withAspectRatio(getScreenWidth(), getScreenWidth())      // 裁剪比例
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * With camera and storage granted it shows the two-option video dialog at once; otherwise it
     * explains, requests, and shows the same dialog on grant.
     */
    private void headPermission() {
        if (PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            String[] list = {"拍视频", "从手机相册选择"};
            new PublishPicDialog(getActivity(), list) {

                @Override
                protected void onItemOne() {
                    //拍视频
                    RecordVideoActivity.startActivity(getActivity(), new RecordVideoActivity.VideoUrl() {
                        // The recorded file goes straight to upVideo; the first-frame bitmap is
                        // not used.
                        @Override
                        public void urr(String url, Bitmap firstFrame) {
                            upVideo(url);
                        }
                    });

                }

                @Override
                protected void onItemTwo() {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    // Request code 1 matches the video branch in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }.show();
        } else {
            new MyStyleDialog(getActivity(), "相机与储存权限使用说明", "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n同意后，您可以在方信中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            String[] list = {"拍视频", "从手机相册选择"};
                            new PublishPicDialog(getActivity(), list) {

                                @Override
                                protected void onItemOne() {
                                    //拍视频
                                    RecordVideoActivity.startActivity(getActivity(), new RecordVideoActivity.VideoUrl() {
                                        @Override
                                        public void urr(String url, Bitmap firstFrame) {
                                            upVideo(url);
                                        }
                                    });
                                }

                                @Override
                                protected void onItemTwo() {
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 1);
                                }
                            }.show();
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(getActivity(), "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    startActivity(localIntent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    dismiss();
                }
            }.show();
        }
    }

    /**
     * Uploads only when the file is strictly smaller than the limit, so a file of exactly the
     * limit is rejected. Any exception, including a missing limit, is printed and nothing is
     * uploaded.
     */
    private void upVideo(String filePaht) {
        try {
            File tempFile = new File(filePaht);
            long fileSize = FileUtil.getFileSize(tempFile);
            long maxs = Long.parseLong(video_max_size);
            if (fileSize < maxs) {
                // Shows the shared progress dialog, which both onSuccess and onFail dismiss.
                Http.getInstance().show();
                UploadVideoPost uploadVideoPost = new UploadVideoPost(new AsyCallBack<UploadVideoPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, UploadVideoPost.Info info) throws Exception {
                        Http.getInstance().dismiss();
                        if (wvSzwy == null) {
                            return;
                        }
                        wvSzwy.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.t("nan").e(info.url);
                                if (wvSzwy == null) {
                                    return;
                                }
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
                uploadVideoPost.video = tempFile;
                uploadVideoPost.execute(getActivity(), true);
            } else {
                // Example: a limit of "52428800" gives 50.0, formatted as "50.00MB" in the toast.
                double sizeK = maxs / 1048576.00;
                String size = new DecimalFormat("#.00").format(sizeK) + "MB";
                ToastUtils.showShort("上传的视频最大为" + size + ",请重新选择视频");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by the base class's onCreateView to inflate the fragment's view.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_friends_layout;
    }
}
