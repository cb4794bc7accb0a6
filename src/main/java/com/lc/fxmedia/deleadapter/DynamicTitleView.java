/*
 * Single-row adapter section that shows a shop article header: shop logo and name, article title,
 * view count, a follow toggle and a web view that loads the page. At bind time the shop's state
 * string is copied into collectStatus. Tapping the toggle passes through the login check and then
 * sends either a collect or a cancel-collect request for store_id, chosen by that status. On
 * success it relabels the button, posts a ShopCollectEvent and a UserInfo on EventBus, writes the
 * new state into shopDetail and calls notifyDataSetChanged. The rebind then reads the new status.
 * Page-load callbacks dismiss the shared Http progress indicator.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CancelCollectShopPost;
import com.lc.fxmedia.conn.CollectShopPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.ShopDynamicDetail;
import com.lc.fxmedia.eventbus.ShopCollectEvent;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class DynamicTitleView extends DelegateAdapter.Adapter<DynamicTitleView.ViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    private ShopDynamicDetail shopDetail;
    /**
     * Despite its name, this holds the value passed to webView.loadUrl at the end of binding.
     */
    private String article_id;
    private String store_id;
    /**
     * Copied from shopDetail on every bind and read by the click handler to choose follow or
     * unfollow, so it changes only when the row is rebound.
     */
    private String collectStatus;

    public DynamicTitleView(Activity context, ShopDynamicDetail hotDetailsBean, String article_id, String store_id) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        shopDetail = hotDetailsBean;
        this.article_id = article_id;
        this.store_id = store_id;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dynamic_details_title, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // Every read goes through shopDetail.result.shop, so result and shop must be present
        // before the row binds.
        GlideLoader.getInstance().get(context, shopDetail.result.shop.logo, holder.logo);
        holder.name.setText(shopDetail.result.shop.store_name);
        // 获取关注状态  为空 不显示  1 已关注  0 关注
        collectStatus = shopDetail.result.shop.state;
        Log.e("收藏状态", shopDetail.result.shop.state + "=====");
        // If TextUtil.isNull reports the state as null, the follow button is hidden. A state of
        // "0" shows the follow label, and any other value, such as "1", shows the followed label.
        if (!TextUtil.isNull(collectStatus)) {
            holder.attenno.setVisibility(View.VISIBLE);
            if (shopDetail.result.shop.state.equals("0")) {
                holder.attenno.setText("+关注");
            } else {
                holder.attenno.setText("已关注");
            }

        } else {
            holder.attenno.setVisibility(View.GONE);
        }
        holder.title.setText(shopDetail.result.title);
        // hits is joined straight into the text; for example, 25 becomes "25人看过".
        holder.number.setText(shopDetail.result.hits + "人看过");
        // 点击关注
        holder.attenno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the logged-in user's id, which is then sent with whichever
                // request is made.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(final String user_id) {
                        // The choice uses collectStatus from the last bind, not the button text:
                        // "0" sends a collect request and anything else sends a cancel.
                        if (collectStatus.equals("0")) {
                            CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                    ToastUtils.showShort(info.message);
                                    // Only code 0 counts as success. Otherwise the server message
                                    // is shown as a toast and the label, the state and the events
                                    // are left unchanged.
                                    if (info.code == 0) {
                                        holder.attenno.setText("已关注");
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.state = 1;
                                        userInfo.token = user_id;
                                        //关注成功之后的动作
                                        EventBus.getDefault().post(new ShopCollectEvent(1));
                                        EventBus.getDefault().post(userInfo);
                                        // Writing "1" back into shopDetail is what flips the
                                        // toggle: notifyDataSetChanged rebinds the row, the rebind
                                        // copies "1" into collectStatus, and so the next tap sends
                                        // a cancel.
                                        shopDetail.result.shop.state = "1";
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            // The user id goes in through refreshToken and the shop through
                            // store_id. Both are set before execute sends the request.
                            collectShopPost.refreshToken(user_id);
                            collectShopPost.store_id = store_id;
                            collectShopPost.execute();
                        } else {
                            CancelCollectShopPost cancelCollectShopPost = new CancelCollectShopPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                    ToastUtils.showShort(info.message);
                                    if (info.code == 0) {
                                        holder.attenno.setText("+关注");
                                        UserInfo userInfo = new UserInfo();
                                        // Both branches post a UserInfo with state 1. Only the
                                        // ShopCollectEvent value, 0 here and 1 after a follow,
                                        // tells listeners which action succeeded.
                                        userInfo.state = 1;
                                        userInfo.token = user_id;
                                        //取关成功之后的动作
                                        EventBus.getDefault().post(new ShopCollectEvent(0));
                                        EventBus.getDefault().post(userInfo);
                                        // Writing "0" back into shopDetail means the rebind
                                        // triggered next sets collectStatus to "0", so the next
                                        // tap sends a follow request.
                                        shopDetail.result.shop.state = "0";
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            cancelCollectShopPost.refreshToken(user_id);
                            cancelCollectShopPost.store_id = store_id;
                            cancelCollectShopPost.execute();
                        }
                    }
                }, 200);


            }
        });
        // The web view setup runs on every bind. A rebind after a follow toggle therefore replaces
        // both clients and calls loadUrl with article_id again.
        holder.webView.setVerticalScrollBarEnabled(false);
        holder.webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = holder.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//js允许
        // Network images are allowed to load in the page.
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21. Insecure subresources are never loaded into a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        holder.webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.e("shouldOverng: ", url);
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // The web view is disabled from the start of a page load until
                        // onPageFinished re-enables it.
                        holder.webView.setEnabled(false);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The shared progress indicator is dismissed here, on a load error and
                        // when a title arrives, whichever happens first.
                        Http.getInstance().dismiss();//加载完成进度条消失
                        holder.webView.setEnabled(true);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // On a load error the web view is hidden. No code in this adapter sets it
                        // back to visible.
                        holder.webView.setVisibility(View.GONE);
                        Http.getInstance().dismiss();
                    }
                });

        holder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Http.getInstance().dismiss();
                if (!TextUtils.isEmpty(title)) {
                    if (title.toLowerCase().contains("error")) {
                    }
                }
            }
        });
        // A page is loaded only when TextUtil.isNull does not treat article_id as null; otherwise
        // this bind loads nothing.
        if (!TextUtil.isNull(article_id)) {
            Log.e("onBindViewHolder: ", article_id);
            holder.webView.loadUrl(article_id);
        }

    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one header row, whatever the data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 7, the same value DadaProvinceView returns.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dynamic_title_logo)
        ImageView logo;
        @BindView(R.id.dynamic_title_name)
        TextView name;
        @BindView(R.id.dynamic_title_title)
        TextView title;
        @BindView(R.id.dynamic_title_number)
        TextView number;
        @BindView(R.id.dynamic_title_attenno)
        TextView attenno;
        @BindView(R.id.web_view)
        WebView webView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
