/*
 * Static and instance UI helpers. They set up WebViews and PopupWindows, convert between dp and
 * px, measure text, check mobile-number format, and read the status-bar height through reflection.
 * Instance methods use the Activity passed to the constructor for resources and inflation.
 */
package com.lc.fxmedia.rider.rbase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class UIUtil {
    Activity activity;

    public UIUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * JavaScript is turned off. The URL is loaded and the client is installed only when url is
     * non-null and non-empty. Links are then loaded in the same WebView, and any received error
     * hides the view entirely.
     */
    public static WebView initWebView(final WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (error != null) {
                        view.setVisibility(View.GONE);
                    }
                }


            });
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setFocusable(false);
        return webView;
    }

    /**
     * Measures width in pixels at a text size of 10 dp. At density 3.0 that is a 30 px font.
     */
    public static final float getTextWidth(Context context,String text) {
        Paint FontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        FontPaint.setTextSize(UIUtil.dip2px(context, 10));
        return FontPaint.measureText(text);
    }
    public void setCheckImg(ImageView imageView, int resid) {
        imageView.setBackground(activity.getResources().getDrawable(resid));
    }

    public void setTextColor(TextView textView, int resid) {
        textView.setTextColor(activity.getResources().getColor(resid));
    }


    /**
     * Full-screen focusable popup with a transparent background. Outside touches are not set to
     * dismiss it.
     */
    public PopupWindow initPopWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.update();

        return popupWindow;
    }

    public View loadView(int sourceId) {
        return ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)activity.getLayoutInflater().inflate(sourceId,null));
    }

    public static boolean isMobile(String mobiles) {
        try {
            // Accepts exactly 11 digits that start with 1, for example "12345678901". A null input
            // throws inside the try and yields false.
            String regex = "^((1[0-9][0-9]))\\d{8}$";
            return mobiles.matches(regex);
        }catch (Exception e){

        }

        return false;
    }

    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values. At density 3.0, 10.1 dp gives
        // 30.8, which becomes 30.
        return (int) (dpValue * scale + 0.5);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: at density 3.0, 46 px gives 15.83, which becomes 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    //设置头部带状图view
    public static void setStatusBarHeight(View view,int length) {
        Log.e("setStatusBarHeight",length+"///");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = length;
        view.setLayoutParams(params);
    }

    /**
     * Reads the status_bar_height resource id from the platform's internal dimension class by
     * reflection, then converts it to pixels. Returns -1 if any step fails.
     */
    public static int getNoticeHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object =  clazz.newInstance();
            int height =Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight =  context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
        }
        return statusHeight;
    }

}
