/*
 * Shows one web page inside an ItemWebView. Once the activity exists, it reads a string under the
 * key "str" from the fragment arguments and loads it. The page is loaded through a client that
 * keeps tapped links from being followed and turns network images on when loading finishes. The
 * WebView's timers and page state follow the fragment lifecycle: they are paused in onPause,
 * resumed in onResume and released in onDestroy. wv_detail must be bound before onActivityCreated
 * runs, because that method uses it without a null check.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.view.ItemWebView;
import com.zcx.helper.fragment.AppV4Fragment;

public class GoodsConfigFragment extends AppV4Fragment {

    /**
     * Kept as a field so the client's onPageFinished can change image loading after the page has
     * loaded.
     */
    private WebSettings webSettings;
    public BaseActivity activity;
    public ListView lv_config;
    public ItemWebView wv_detail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity is not a BaseActivity.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        webSettings = wv_detail.getSettings();
        // The client is installed before loadUrl so that the first load and every later link tap
        // go through it.
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
        Bundle bundle = getArguments();
        // With no arguments nothing is loaded and the WebView stays empty.
        if (bundle != null) {
            wv_detail.loadUrl(bundle.getString("str"));

            Log.e("onActivityCreated: ", bundle.getString("str"));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (wv_detail != null) {
            wv_detail.pauseTimers(); //小心这个！！！暂停整个 WebView 所有布局、解析、JS。
            wv_detail.onPause();        //暂停当前 WebView 实例（当前的网页），解析、JS 没有停
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (wv_detail != null) {
            // Undoes the process-wide pauseTimers from onPause, in the same order as onPause.
            wv_detail.resumeTimers();
            wv_detail.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // After destroy the WebView must not be used again, which is why this happens only when
        // the fragment itself is destroyed.
        if (wv_detail != null) {
            wv_detail.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_item_info_web;
    }


    /**
     * shouldOverrideUrlLoading returns true and does nothing, so tapped links are never followed
     * and the view stays on the URL loaded from the arguments.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Allows images from the network once the page has finished, so any that were blocked
            // now load.
            webSettings.setBlockNetworkImage(false);
        }
    }
}
