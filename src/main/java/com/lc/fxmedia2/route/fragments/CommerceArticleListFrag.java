/*
 * Shows a vertical list of one store's articles, fetched for a store id and article type taken
 * from the fragment arguments, with an empty-state label when nothing comes back. onCreateUI sets
 * up the nav bar, the list and its adapter, and onInitFinish then reads the arguments, sets the
 * title and calls loadData. A missing store id, a failed request and a successful one all end in
 * showData, which replaces the adapter's rows and toggles the empty label. Each row shows a title,
 * a formatted time and a cover image, and tapping it routes to the article detail screen with this
 * screen's title and type plus the article's id.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.StoreArticleListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommerceArticleListFrag extends BaseFragment {
    private ArticleAdapter adapter;
    private TextView emptyView;
    /**
     * Row click listeners read title and articleType when the tap happens, so a row uses whatever
     * values these hold at that moment.
     */
    private String title;
    private String articleType;
    /**
     * A value of 0 or less makes loadData skip the request and show the empty state.
     */
    private int storeId;

    @Override
    protected int getContentId() {
        return R.layout.frag_commerce_article_list;
    }

    @Override
    protected void onCreateUI(View view, ViewGroup viewGroup, Bundle bundle) {
        AppBarLayout navBar = (AppBarLayout) findViewById(R.id.abl_action_bar);
        navBar.isImmersiveStatusBar(true);
        navBar.setLeftPadding(15, 0, 0, 0);
        navBar.setLeftIcon(R.drawable.icon_back_left, 22, 22, 0);
        navBar.setTitleSize(16);
        navBar.setOnClickCallback(type -> {
            // 100: left (back) button
            if (type == 100) {
                activity.finish();
            }
        });
        RecyclerView rvArticles = (RecyclerView) findViewById(R.id.rv_articles);
        rvArticles.setLayoutManager(new LinearLayoutManager(activity));
        // showData uses adapter and emptyView, so both must be assigned before loadData runs.
        rvArticles.setAdapter(adapter = new ArticleAdapter());
        emptyView = (TextView) findViewById(R.id.tv_empty);
    }

    @Override
    protected void onInitFinish(View view, Bundle bundle) {
        // These defaults stay in place when there are no arguments or a key is absent, because
        // getString returns the given fallback for a missing key.
        title = "\u5546\u4f1a\u5ba3\u4f20";
        articleType = "publicize";
        if (getArguments() != null) {
            title = getArguments().getString("title", title);
            // A missing storeId falls back to 0, which loadData treats as "no store" and shows an
            // empty list without a request.
            storeId = getArguments().getInt("storeId", 0);
            articleType = getArguments().getString("articleType", articleType);
        }
        ((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
        loadData();
    }

    @Override
    protected void onShowChanged(boolean isShow) {}

    @Override
    public void onClick(View v) {}

    private void loadData() {
        if (storeId <= 0) {
            showData(null);
            return;
        }
        ApiRequest.getStoreArticleList(storeId, articleType, new ApiRequest.Callback<StoreArticleListBean>() {
            @Override
            public void onSuccess(String content, StoreArticleListBean response) {
                // A null response or null result is turned into null, which showData then replaces
                // with an empty list.
                showData(response == null || response.result == null ? null : response.result.data);
            }

            @Override
            public void onError(Call call, Exception e) {
                showData(null);
            }
        });
    }

    private void showData(List<StoreArticleListBean.Article> articles) {
        // An empty list is passed instead of null because setData calls addAll, which throws on a
        // null collection.
        adapter.setData(articles == null ? new ArrayList<>() : articles);
        // The empty label is decided from the adapter's count after the replacement, so it covers
        // both a failed load and an empty result.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps at most the first 16 characters: a 19-character value is cut to 16, a 10-character
     * value comes back unchanged, and null or empty input gives "".
     */
    private static String toMinute(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value.length() > 16 ? value.substring(0, 16) : value;
    }

    private int dpToPx(int value) {
        // Scales by screen density and adds 0.5 before truncating, so the result rounds: 20 at
        // density 3.0 gives 60.5, which becomes 60.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ArticleAdapter extends RecyclerView.Adapter<ArticleHolder> {
        private final List<StoreArticleListBean.Article> data = new ArrayList<>();

        void setData(List<StoreArticleListBean.Article> articles) {
            // The list is cleared first so rows from an earlier load never remain, and
            // notifyDataSetChanged redraws every row.
            data.clear();
            data.addAll(articles);
            notifyDataSetChanged();
        }

        @Override
        public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArticleHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_articale_details_list_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ArticleHolder holder, int position) {
            // showTime is always true here, so the time label and card margin depend only on
            // whether the formatted time is empty.
            holder.bind(data.get(position), CommerceHomeFrag.formatTime(data.get(position).create_time), true);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class ArticleHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final ImageView coverView;
        private final View cardView;

        ArticleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_articale_title_tv);
            timeView = itemView.findViewById(R.id.item_articale_time_tv);
            coverView = itemView.findViewById(R.id.item_articale_img);
            cardView = itemView.findViewById(R.id.ll_article_card);
        }

        void bind(StoreArticleListBean.Article article, String time, boolean showTime) {
            titleView.setText(TextUtils.isEmpty(article.title) ? "-" : article.title);
            timeView.setText(time);
            timeView.setVisibility(showTime && !TextUtils.isEmpty(time) ? View.VISIBLE : View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // Holders are recycled, so the margin is set on every bind: 20dp when a time is shown,
            // 0 otherwise.
            params.topMargin = showTime && !TextUtils.isEmpty(time) ? dpToPx(20) : 0;
            cardView.setLayoutParams(params);
            String cover = article.getCover();
            // Setting the placeholder explicitly stops a recycled row from keeping the previous
            // article's cover.
            if (TextUtils.isEmpty(cover)) {
                coverView.setImageResource(R.mipmap.image_holder);
            } else {
                GlideLoader.getInstance().get(cover, coverView);
            }
            View.OnClickListener listener = v -> {
                // The id is resolved for the current article type; an id of 0 or less makes the
                // tap do nothing.
                int articleId = article.getId(articleType);
                if (articleId <= 0) {
                    return;
                }
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("title", title);
            params1.put("articleType", articleType);
            params1.put("articleId", articleId);
            HostActivity.gotoActivity(RouteModule.COMMERCE_ARTICLE_DETAIL, params1);
            };
            itemView.setOnClickListener(listener);
            // The same listener is set on the row and on its inner layout, so a tap on either
            // opens the detail screen.
            itemView.findViewById(R.id.item_articale_details_layout).setOnClickListener(listener);
        }
    }
}
