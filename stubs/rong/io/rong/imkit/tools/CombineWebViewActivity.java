// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import io.rong.imkit.utils.CombineMessageUtils;

/** Shows the page of a forwarded-messages bundle: the "uri" extra, loaded in a web view. */
public class CombineWebViewActivity extends FragmentActivity {
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        setContentView(mWebView);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String uri = getIntent().getStringExtra("uri");
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            mWebView.loadUrl(uri);
        }
    }

    /** Where the bundle page of that url is kept once downloaded. */
    public String getCombineFilePath(String uri) {
        return CombineMessageUtils.getInstance().getCombineFilePath(uri);
    }
}
