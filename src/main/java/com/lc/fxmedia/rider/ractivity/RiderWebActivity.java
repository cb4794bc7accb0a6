/*
 * Shows a web page: it reads the "title" and "url" extras from the starting intent, sets the
 * title, logs the URL and loads it in the WebView.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;

public class RiderWebActivity extends MyBaseActivity {
    protected WebView webView;
    String title = "";
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_web);
        initView();
        // initView must run first so that webView is set before loadUrl. Callers must supply the
        // "url" extra.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitleName(title);
        Log.e("webURL", url);
        webView.loadUrl(url);
    }

    public void onBack(View view) {
        finish();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.web_view);
    }
}
