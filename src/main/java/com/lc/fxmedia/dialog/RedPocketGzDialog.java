/*
 * Binds its views with ButterKnife after setting the layout, centres the window and shows the
 * title. It then uses the content's prefix to pick which of two views shows the content; only that
 * view is visible. The close icon calls onClick, which dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

/**
 * 规则/说明弹窗。The content is either a page address (http or https), loaded into the web view, or
 * plain text, shown in the scrolling text view.
 */
public class RedPocketGzDialog extends BaseDialog {

    ImageView mGzCancel;
    WebView webView;
    TextView mGzTitle;
    TextView tv;
    ScrollView scrollView;

    public RedPocketGzDialog(Context context, String title, String content) {
        super(context);
        setContentView(R.layout.dialog_red_pocket_gz);
        // Must follow setContentView, because binding searches the inflated layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Centred, unlike the bottom-sheet dialogs, with the window left unchanged by the
        // keyboard.
        window.setGravity(Gravity.CENTER);

        mGzTitle.setText(title);
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            scrollView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // JavaScript is enabled only on this web branch.
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open inside the dialog instead of handing the page to a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(content);
        } else {
            webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Null content also reaches here; TextView shows null as empty text.
            tv.setText(content);
        }
    }

    /**
     * Bound to the close icon.
     */
    public void onClick() {
        dismiss();
    }
}
