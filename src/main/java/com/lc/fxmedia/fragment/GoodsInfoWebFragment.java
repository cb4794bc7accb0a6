/*
 * Shows a web page inside a fragment, loading the URL passed in its arguments under the key "str".
 * onActivityCreated configures the WebView's settings and starts the load with network images
 * blocked. The page client unblocks those images in onPageFinished and keeps link taps from
 * navigating. onPause, onResume and onDestroy pass the fragment lifecycle through to the WebView.
 */
package com.lc.fxmedia.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lc.fxmedia.R;
import com.zcx.helper.fragment.AppV4Fragment;

public class GoodsInfoWebFragment extends AppV4Fragment {

    /**
     * Kept as a field so the page client can unblock network images once the page finishes.
     */
    private WebSettings webSettings;

    WebView wv_detail;
    private LayoutInflater inflater;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // wv_detail must already be bound by the view binding, or this dereference fails.
        webSettings = wv_detail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 页面加载完成前先不加载网络图片
        webSettings.setBlockNetworkImage(true);
        // Cached content is used even when stale, and the network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 让JavaScript可以自动打开windows
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。设置WebView推荐使用的窗口。使用html的viewport标签或者使用wideViewport属性
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(true); // 设置显示缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setBuiltInZoomControls(false);// 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setSupportZoom(false); // 设置是否支持缩放
        // Only on versions above LOLLIPOP, a secure page is not allowed to load insecure
        // subresources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments nothing is loaded and the WebView stays blank.
            wv_detail.loadUrl(bundle.getString("str"));
            Log.e("onActivityCreated: ", bundle.getString("str"));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (wv_detail != null) {
            // pauseTimers applies to every WebView in the process, not just this one, and is
            // undone by resumeTimers in onResume.
            wv_detail.pauseTimers();
            wv_detail.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wv_detail != null) {
            wv_detail.resumeTimers();
            wv_detail.onResume();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_item_info_web;
    }

    private class GoodsDetailWebViewClient extends WebViewClient {

        /**
         * Returning true stops the WebView from following link taps, so the first loaded page
         * stays on screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webSettings != null) {
                // Images were blocked in onActivityCreated; lifting the block here fetches them
                // only after the page text has loaded.
                webSettings.setBlockNetworkImage(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        if (wv_detail != null) {
            // The WebView is destroyed before the fragment's own teardown.
            wv_detail.destroy();
        }
        super.onDestroy();
    }
}
