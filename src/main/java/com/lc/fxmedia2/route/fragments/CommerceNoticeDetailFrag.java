/*
 * Shows one notice in full. onCreateUI sets up the app bar and finds the title, time and content
 * views, and onInitFinish then reads "title" and "noticeId" from the arguments, sets the bar title
 * and requests the notice detail. The success callback writes into those three view fields, so
 * onCreateUI must have run before any response arrives.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.StoreNoticeDetailBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;

import okhttp3.Call;

public class CommerceNoticeDetailFrag extends BaseFragment {
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;

    @Override
    protected int getContentId() {
        return R.layout.frag_commerce_article_detail;
    }

    @Override
    protected void onCreateUI(View layout, ViewGroup parent, Bundle savedInstanceState) {
        AppBarLayout barLayout = (AppBarLayout) findViewById(R.id.abl_action_bar);
        barLayout.isImmersiveStatusBar(true);
        barLayout.setLeftPadding(15, 0, 0, 0);
        barLayout.setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
        barLayout.setTitleSize(16);
        barLayout.setOnClickCallback(type -> {
            // Only callback type 100 closes the host activity; any other type is ignored.
            if (type == 100) activity.finish();
        });
        titleView = (TextView) findViewById(R.id.tv_article_title);
        timeView = (TextView) findViewById(R.id.tv_article_time);
        contentView = (TextView) findViewById(R.id.tv_article_content);
    }

    @Override
    protected void onInitFinish(View layout, Bundle savedInstanceState) {
        String title = "商会通知";
        int noticeId = 0;
        if (getArguments() != null) {
            title = getArguments().getString("title", "商会通知");
            noticeId = getArguments().getInt("noticeId", 0);
        }
        ((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
        // A missing or non-positive id sends no request, so the views keep whatever text the
        // layout gives them.
        if (noticeId <= 0) return;
        ApiRequest.getStoreNoticeDetail(noticeId, new ApiRequest.Callback<StoreNoticeDetailBean>() {
            @Override
            public void onSuccess(String s, StoreNoticeDetailBean storeNoticeDetailBean) {
                // An empty response returns without touching the views, and onError below is empty
                // too, so a failed load leaves the screen as laid out.
                if (storeNoticeDetailBean == null || storeNoticeDetailBean.result == null) return;
                StoreNoticeDetailBean.Notice item = storeNoticeDetailBean.result;
                titleView.setText(item.title);
                timeView.setText(item.create_time);
                // The time view is hidden when there is no creation time, so no blank row is left.
                timeView.setVisibility(TextUtils.isEmpty(item.create_time) ? View.GONE : View.VISIBLE);
                // Content is HTML and is parsed in legacy mode; an empty body shows a fixed
                // placeholder text instead.
                contentView.setText(TextUtils.isEmpty(item.content) ? "暂无内容" : HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    @Override
    protected void onShowChanged(boolean showChanged) {
    }

    @Override
    public void onClick(View v) {
    }
}
