/*
 * Supplies a one-row vlayout section for a points-exchange product. It shows an image pager with a
 * "current/total" counter, the name, the points price with an optional cash part, the exchange
 * count, and a WebView that loads the product's detail URL. Each bind reads from the
 * IntegralGoodInfo given to the constructor, builds a new pager adapter and installs the web
 * clients again. Those clients call Http.getInstance().dismiss() when a page finishes, receives a
 * title or fails. They also keep the WebView disabled while a page loads.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.PhotoPagerAdapter;
import com.lc.fxmedia.entity.IntegralGoodInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.MyViewPage;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Description:积分商品
 */
public class IntegralGoodView extends DelegateAdapter.Adapter<IntegralGoodView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private IntegralGoodInfo goodInfo;
    public IntegralGoodView(Activity activity, IntegralGoodInfo banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        goodInfo=banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_good_adaver, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind builds a new pager adapter from the ad list, so a rebind replaces the pages
        // instead of reusing the old ones.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(goodInfo.advertItem, activity);
        // The counter starts at "1/N", or at "0/0" when the list is empty, so it never points at a
        // page that does not exist. For example, three images give "1/3".
        if (goodInfo.advertItem.list.size()==0){
            holder.title.setText(MoneyUtils.setViewPagerPosition("0/" + goodInfo.advertItem.list.size()));
        }else {
            holder.title.setText(MoneyUtils.setViewPagerPosition("1/" + goodInfo.advertItem.list.size()));
        }
        holder.myViewPage.setAdapter(adapter);
        holder.myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at zero, so selecting position 2 of 3 shows "3/3".
                holder.title.setText(MoneyUtils.setViewPagerPosition((position + 1) + "/" + goodInfo.advertItem.list.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        holder.mGoodDetailTitle.setText(goodInfo.integral_name);
        holder.mGoodDetailMoney.setText(goodInfo.integral);
        // A price that is absent or zero shows only the points string. Any other price appends the
        // cash part, so "9.9" gives the points string plus "+¥9.9". A price that is present but
        // not numeric makes Float.valueOf throw NumberFormatException.
        if (TextUtil.isNull(goodInfo.price)){
            holder.jfdw.setText(activity.getResources().getString(R.string.integral));
        }else {
            if (Float.valueOf(goodInfo.price)==0){
                holder.jfdw.setText(activity.getResources().getString(R.string.integral));
            }else {
                holder.jfdw.setText(activity.getResources().getString(R.string.integral)+"+¥"+goodInfo.price);
            }
        }
        // The exchange count gets a fixed suffix, so add_number 12 shows "12人已兑换".
        holder.mGoodDetailNumber.setText(goodInfo.add_number+"人已兑换");
        ChangeUtils.setTextColor(holder.mGoodDetailMoney);
        ChangeUtils.setTextColor(holder.jfdw);
        ChangeUtils.setViewBackground(holder.view);
        holder.webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        holder.webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        WebSettings settings = holder.webView.getSettings();
        // JavaScript is on and network images are allowed, so the detail page renders as the
        // server delivers it.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, so older devices keep the default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ",url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default request overload passes the URL on to the String overload above, so
                // on newer API levels links also stay in this view.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The view is disabled from page start until onPageFinished enables it again, so
                // touches are ignored while the page is half loaded.
                holder.webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Http.getInstance().dismiss();
                holder.webView.setEnabled(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the whole WebView is hidden, and the dismiss call still runs, so
                // failure does not skip that step.
                holder.webView.setVisibility(View.GONE);

                Http.getInstance().dismiss();
            }


        });
        holder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 收到网页标题后隐藏进度框
                Http.getInstance().dismiss();
                if (!TextUtils.isEmpty(title)) {
                    if (!title.toLowerCase().contains("error")) {

                    }
                }

            }
        });
        Log.e("load: ",String.valueOf(goodInfo.url) );
        // When TextUtil.isNull reports the URL as absent, nothing is loaded and the WebView stays
        // blank.
        if (!TextUtil.isNull(goodInfo.url))
            holder.webView.loadUrl(goodInfo.url);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mGoodDetailTitle;
        TextView mGoodDetailMoney;
        TextView mGoodDetailNumber;
        TextView jfdw;
        WebView webView;
        MyViewPage myViewPage;
        TextView title;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
