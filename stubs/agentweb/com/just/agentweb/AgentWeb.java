// Stand-in for the AgentWeb library com.just.agentweb (not served by any registry): only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a WebView put into the caller's parent view. Built by the chain
 * with(activity).setAgentWebParent(parent, lp).useDefaultIndicator().setWebChromeClient(..)
 * .setWebViewClient(..).createAgentWeb().ready().get(); the page is loaded by getUrlLoader().loadUrl,
 * so JS interfaces the caller adds after get() are in place before the page loads.
 */
public class AgentWeb {
    private final FrameLayout holder;
    private final WebView webView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        holder = new FrameLayout(activity);
        webView = new WebView(activity);
        holder.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebChromeClient chromeClient = builder.chromeClient != null ? builder.chromeClient : new WebChromeClient();
        if (builder.indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density + 0.5f);
            holder.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            chromeClient.indicator = bar;
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(builder.viewClient != null ? builder.viewClient : new WebViewClient());
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(holder, builder.layoutParams);
            } else {
                builder.parent.addView(holder);
            }
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new Builder(activity));
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Gives the WebView. */
    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /** Loads pages into the WebView. */
    public final class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    /** Passes the activity's lifecycle to the WebView. */
    public final class WebLifeCycle {
        /**
         * Pauses only this WebView, whereas AgentWeb's own onPause also pauses the JavaScript
         * timers of every WebView in the app.
         */
        public void onPause() {
            webView.onPause();
        }

        /**
         * Resumes only this WebView, whereas AgentWeb's own onResume also resumes those timers.
         */
        public void onResume() {
            webView.onResume();
        }

        /** Stops loading, takes the WebView out of its parent and destroys it. */
        public void onDestroy() {
            webView.stopLoading();
            if (holder.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.getParent()).removeView(holder);
            }
            holder.removeView(webView);
            webView.destroy();
        }
    }

    private static final class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        WebChromeClient chromeClient;
        WebViewClient viewClient;

        Builder(Activity activity) {
            this.activity = activity;
        }
    }

    /** First step: where the web view goes. */
    public static final class AgentBuilder {
        private final Builder builder;

        AgentBuilder(Builder builder) {
            this.builder = builder;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            builder.parent = parent;
            builder.layoutParams = lp;
            return new IndicatorBuilder(builder);
        }
    }

    /** Second step: the page-load indicator. */
    public static final class IndicatorBuilder {
        private final Builder builder;

        IndicatorBuilder(Builder builder) {
            this.builder = builder;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return new CommonBuilder(builder);
        }
    }

    /** Third step: clients, then create. */
    public static final class CommonBuilder {
        private final Builder builder;

        CommonBuilder(Builder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            builder.chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            builder.viewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder));
        }
    }

    /** The created holder before its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Turns on JavaScript and DOM storage. */
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}
