/*
 * Shows one article with its title, optional time and HTML content, fetched by id and type through
 * ApiRequest.getStoreArticleDetail. onCreateUI styles the app bar and binds the text views.
 * onInitFinish reads the arguments, sets the bar title and starts the request, and the request's
 * callback fills the views.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.StoreArticleDetailBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;

import okhttp3.Call;

/**
 * 商会宣传 /商业月刊
 */

public class CommerceArticleDetailFrag extends BaseFragment {

    private TextView titleView;
    private TextView timeView;
    private TextView contentView;

    @Override
    protected void onCreateUI(View mView, ViewGroup container, Bundle savedInstanceState) {
        AppBarLayout appBarLayout = findViewById(R.id.abl_action_bar);
        // The back icon, padding and title size are set in code, and the left button closes the
        // hosting activity.
        appBarLayout.isImmersiveStatusBar(true);
        appBarLayout.setLeftPadding(15, 0, 0, 0);
        appBarLayout.setLeftIcon(R.drawable.icon_back_left, 22, 22, 0);
        appBarLayout.setTitleSize(16);
        appBarLayout.setOnClickCallback(position -> {
            // 100: left (back) button
            if (position == 100) {
                activity.finish();
            }
        });

        titleView = findViewById(R.id.tv_article_title);
        timeView = findViewById(R.id.tv_article_time);
        contentView = findViewById(R.id.tv_article_content);
    }

    @Override
    protected void onInitFinish(View mView, Bundle savedInstanceState) {

        // These defaults apply when there are no arguments or a key is missing: the default title,
        // the "publicize" type and id 0.
        String title = "商会宣传";
        String articleType = "publicize";
        int articleId = 0;

        if (getArguments() != null) {
            title = getArguments().getString("title", "商会宣传");
            articleType = getArguments().getString("articleType", "publicize");
            articleId = getArguments().getInt("articleId", 0);
        }


        AppBarLayout appBarLayout = findViewById(R.id.abl_action_bar);
        appBarLayout.setTitleText(title);

        // An id of 0 or below, including a missing argument, sends no request and leaves the views
        // as the layout defines them.
        if (articleId <= 0) return;

        ApiRequest.getStoreArticleDetail(articleId, articleType, new ApiRequest.Callback<StoreArticleDetailBean>() {
            @Override
            public void onSuccess(String json, StoreArticleDetailBean data) {
                // A missing body or result leaves the views unchanged.
                if (data == null || data.result == null) return;

                StoreArticleDetailBean.Article article = data.result;
                titleView.setText(article.title);
                timeView.setText(article.create_time);
                // The time view is hidden when the time is empty. Empty content shows a fixed
                // placeholder text instead of rendered HTML.
                timeView.setVisibility(TextUtils.isEmpty(article.create_time) ? View.GONE : View.VISIBLE);
                contentView.setText(TextUtils.isEmpty(article.content) ? "暂无内容" : HtmlCompat.fromHtml(article.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.frag_commerce_article_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onShowChanged(boolean isShow) {

    }
}
