/*
 * Shows a web page from the "str" argument in a WebView set up for JavaScript, file access, wide
 * viewport and overview-mode scaling, with zooming turned off. onActivityCreated applies these
 * settings, installs the nested client and only then loads the URL, so the first load already uses
 * them. The client keeps all navigation on the loaded page and re-enables network images when a
 * page finishes. The lifecycle overrides pause, resume and destroy the WebView along with the
 * fragment.
 */
package com.lc.fxmedia.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.zcx.helper.fragment.AppV4Fragment;

public class NewGoodsInfoWebFragment extends AppV4Fragment {

    @BindView(R.id.new_wv_detail)
    public WebView wv_detail;

    private WebSettings webSettings;

    private class GoodsDetailWebViewClient extends WebViewClient {

        // Links inside the page are not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (wv_detail != null) { //解决图片先显示占位符，再显示图片的问题
                webSettings.setBlockNetworkImage(false);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the other methods, this one does not check wv_detail for null, so it needs the
        // binding to have set the field before this callback.
        webSettings = wv_detail.getSettings();
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Android shows on-screen zoom controls only when built-in zoom is on, and
        // setBuiltInZoomControls(false) below turns it off.
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//支持js
        // 设置js
        webSettings.setAllowFileAccess(true);
        // 设置在WebView内部是否允许访问文件
        webSettings.setBuiltInZoomControls(false);
        // 设置WebView是否使用其内置的变焦机制，
        // 该机制集合屏幕缩放控件使用，
        //（默认是false）
        webSettings.setSupportZoom(false);
        // 设置支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        Bundle bundle = getArguments();
        if (bundle != null) {
            wv_detail.loadUrl(bundle.getString("str"));
            Log.e("onActivityCreated: ",bundle.getString("str") );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers applies to every WebView in the process, not only to this one.
        if (wv_detail != null) {
            wv_detail.pauseTimers();//解除所有与native life相关的计时方法，当app退出到后台，webview的G-S-H 活动结束
            wv_detail.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wv_detail != null) {
            wv_detail.resumeTimers();//调用系统资源
            wv_detail.onResume();//重新webview获取网络资源
        }
    }

    @Override
    public void onDestroy() {
        // destroy is called before super.onDestroy, and the WebView must not be used after it.
        if (wv_detail != null) {
            wv_detail.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_item_info_web;
    }

}
