/*
 * Shows one web page in a WebView, taking the URL from the "str" fragment argument. The WebView
 * field is set by NewGoodsConfigFragment_ViewBinding, and every use of it here checks it for null.
 * onActivityCreated captures the settings, installs the nested client and loads the page. The
 * client keeps navigation on that page and turns off network-image blocking once loading finishes,
 * while the lifecycle overrides pause, resume and finally destroy the WebView along with the
 * fragment.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.zcx.helper.fragment.AppV4Fragment;

public class NewGoodsConfigFragment extends AppV4Fragment {

    public BaseActivity activity;
    private WebSettings webSettings;

    @BindView(R.id.new_wv_detail)
    WebView wv_detail;
    public ListView lv_config;

    private class GoodsDetailWebViewClient extends WebViewClient {

        // Links inside the page are not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The client is installed only in this branch, together with webSettings, so
        // onPageFinished never runs with webSettings unset.
        if (wv_detail != null){
            webSettings = wv_detail.getSettings();
            wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
            Bundle bundle = getArguments();
            // Without arguments the WebView is left empty; with them, the "str" value is used as
            // the URL.
            if (bundle != null) {
                wv_detail.loadUrl(bundle.getString("str"));
                Log.e("onActivityCreated:2 ",bundle.getString("str"));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On Android, pauseTimers is process-wide, so it also pauses the timers of any other
        // WebView until resumeTimers runs in onResume.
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
