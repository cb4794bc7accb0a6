/*
 * Shows the rider's received reviews in a pull-to-refresh list, filtered by two independent
 * choices: a tab pair (user or shop reviews) that sets the request's type, and a three-button row
 * that sets its is_satisfied value. Every click, refresh or load-more reuses the single
 * riderAppraisePost request object, changing only the fields it needs and calling execute with 0
 * for a fresh first page or 1 for an appended page. The shared callback stores the latest response
 * in bean, updates the three counter labels, and either replaces or extends the adapter's data;
 * bean's page numbers then drive the next load-more.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.MyAppraiseAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.RiderAppraiseBean;
import com.lc.fxmedia.rider.rconn.RiderAppraisePost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

/**
 * Serves as the click listener for all five filter views, so onClick dispatches on view id.
 */
public class MyAppraiseActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * The two tab layouts each hold a label as child 0 and an underline as child 1, which setItem
     * relies on.
     */
    protected LinearLayout userComment;
    protected LinearLayout shopComment;
    protected TextView all;
    protected TextView manYi;
    protected TextView buManYi;
    protected RecyclerView dataList;
    MyAppraiseAdapter appraiseAdapter;
    protected LinearLayout noDataLayout;
    protected SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_my_appraise);
        initView();
        setTitleName("我的评价");
        // initView has already run and riderAppraisePost was built by its field initializer, so
        // both the views and the request exist here.
        riderAppraisePost.rider_id = BaseApplication.riderPreferences.getRider_id();
        // Matches the highlighted all button so the first request agrees with what the screen
        // shows.
        riderAppraisePost.is_satisfied = "0";

        all.setTextColor(activity.getResources().getColor(R.color.white));
        all.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        // Selects the user tab and fires the first page-1 request; without this call the list
        // stays empty until the user taps.
        onClick(userComment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_comment:
                resetColor();
                setItem(userComment, R.color.main_color, View.VISIBLE);
                // Each filter change goes back to page 1 and executes with type 0, so the
                // adapter's list is replaced rather than appended to.
                riderAppraisePost.page = 1;
                // Only type changes here; is_satisfied keeps its last value, so the two filters
                // combine.
                riderAppraisePost.type = "1";
                riderAppraisePost.execute(this, 0);
                break;
            case R.id.shop_comment:
                resetColor();
                setItem(shopComment, R.color.main_color, View.VISIBLE);
                riderAppraisePost.page = 1;
                riderAppraisePost.type = "2";
                riderAppraisePost.execute(this, 0);
                break;
            case R.id.all:
                resetTextColor();
                all.setTextColor(activity.getResources().getColor(R.color.white));
                all.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                riderAppraisePost.page = 1;
                // Only is_satisfied changes; the current tab's type stays in the request.
                riderAppraisePost.is_satisfied = "0";
                riderAppraisePost.execute(this, 0);
                break;
            case R.id.man_yi:
                resetTextColor();
                manYi.setTextColor(activity.getResources().getColor(R.color.white));
                manYi.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                riderAppraisePost.page = 1;
                riderAppraisePost.is_satisfied = "1";
                riderAppraisePost.execute(this, 0);
                break;
            case R.id.bu_man_yi:
                resetTextColor();
                buManYi.setTextColor(activity.getResources().getColor(R.color.white));
                buManYi.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                riderAppraisePost.page = 1;
                riderAppraisePost.is_satisfied = "2";
                riderAppraisePost.execute(this, 0);
                break;
        }
    }

    /**
     * Clears both tabs before one is set again, so only the selected tab keeps the highlight color
     * and a visible underline.
     */
    private void resetColor() {
        setItem(userComment, R.color.s33, View.INVISIBLE);
        setItem(shopComment, R.color.s33, View.INVISIBLE);
    }

    /**
     * Puts all three filter buttons back to white backgrounds with s33 text before the chosen one
     * is highlighted.
     */
    private void resetTextColor() {
        all.setBackgroundColor(activity.getResources().getColor(R.color.white));
        manYi.setBackgroundColor(activity.getResources().getColor(R.color.white));
        buManYi.setBackgroundColor(activity.getResources().getColor(R.color.white));
        all.setTextColor(activity.getResources().getColor(R.color.s33));
        manYi.setTextColor(activity.getResources().getColor(R.color.s33));
        buManYi.setTextColor(activity.getResources().getColor(R.color.s33));
    }

    /** Colors the tab's label and shows or hides its underline (second child). */
    public void setItem(LinearLayout linearLayout, int textcolor, int vis) {
        ((TextView) linearLayout.getChildAt(0)).setTextColor(getResources().getColor(textcolor));
        linearLayout.getChildAt(1).setVisibility(vis);
    }

    public void onBack(View view) {
        finish();
    }

    private void initView() {
        userComment = (LinearLayout) findViewById(R.id.user_comment);
        userComment.setOnClickListener(this);
        shopComment = (LinearLayout) findViewById(R.id.shop_comment);
        shopComment.setOnClickListener(this);
        all = (TextView) findViewById(R.id.all);
        all.setOnClickListener(this);
        manYi = (TextView) findViewById(R.id.man_yi);
        manYi.setOnClickListener(this);
        buManYi = (TextView) findViewById(R.id.bu_man_yi);
        buManYi.setOnClickListener(this);
        dataList = (RecyclerView) findViewById(R.id.data_list);
        dataList.setLayoutManager(new LinearLayoutManager(this));


        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before the first response arrives there are no page numbers to compare, so the
                // spinner is only stopped.
                if (bean == null) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // Example: with page 3 and last_page 3, no request is sent and a toast is shown;
                // with current_page 2 and last_page 3, page becomes 3 and the result is appended.
                if (riderAppraisePost.page == bean.data.last_page) {
                    UtilToast.show("没有更多");
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                } else {
                    riderAppraisePost.page = bean.data.current_page + 1;
                    // Call code 1 tells onSuccess to append instead of replace.
                    riderAppraisePost.execute(activity, 1);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh keeps both filters and reloads from page 1 with call code 0.
                riderAppraisePost.page = 1;
                riderAppraisePost.execute(activity, 0);

            }
        });

        // Starts from an empty list; responses fill it through replace or addAll.
        appraiseAdapter = new MyAppraiseAdapter(activity, new ArrayList<>());
        dataList.setAdapter(appraiseAdapter);
    }

    /**
     * Last successful response, read by onLoadMore for current_page and last_page.
     */
    RiderAppraiseBean bean;
    /**
     * The same callback handles every execute call; the int passed to execute comes back as type
     * to tell a replace from an append.
     */
    RiderAppraisePost riderAppraisePost = new RiderAppraisePost(new AsyCallBack<RiderAppraiseBean>() {

        @Override
        public void onSuccess(String toast, int type, RiderAppraiseBean riderAppraiseBean) throws Exception {
            super.onSuccess(toast, type, riderAppraiseBean);
            bean = riderAppraiseBean;
            // Counter labels are rewritten on every response, so they follow the totals in the
            // latest reply.
            all.setText("全部(" + bean.count.total + ")");
            manYi.setText("满意(" + bean.count.goods + ")");
            buManYi.setText("不满意(" + bean.count.bad + ")");
            // type 0: first page (replace list), otherwise: next page (append)
            if (type == 0) {
                // An empty first page hides the list and shows noDataLayout; the adapter's old
                // items are not replaced in that branch.
                if (bean.data.data.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    dataList.setVisibility(View.VISIBLE);
                    appraiseAdapter.replace(bean.data.data);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    dataList.setVisibility(View.GONE);
                }
            } else {
                // Appended pages only extend the adapter, leaving the no-data layout's visibility
                // unchanged.
                appraiseAdapter.addAll(bean.data.data);
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Stops both the load-more and refresh indicators here, since either one may have
            // started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });
}
