/*
 * Lists free-money records filtered by three tabs, with pull-to-refresh and load-more paging. One
 * FreeMoneyIndexPost is shared by every path: a tab sets its free_type and page, refresh resets
 * the page to 1, and load-more asks for the page after the last response's current_page. The
 * number passed to execute comes back as the callback's type. Type 0 replaces the adapter's items
 * and type 1 appends to them. The latest reply is kept in bean for the next paging decision.
 */
package com.lc.fxmedia.freemoney.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.freemoney.adapter.FreeMoneyDetailAdapter;
import com.lc.fxmedia.freemoney.api.FreeMoneyIndexPost;
import com.lc.fxmedia.freemoney.bean.FreeMoneyIndexBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class FreeDetailListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout freeAll, freeIncome, freePay;
    private RecyclerView freeList;
    private SmartRefreshLayout refreshLayout;

    //列表数据
    private FreeMoneyDetailAdapter adapter;
    /**
     * Last successful reply; null until the first page arrives, and then the source of
     * current_page and last_page.
     */
    private FreeMoneyIndexBean bean;

    private FreeMoneyIndexPost indexPost = new FreeMoneyIndexPost(new AsyCallBack<FreeMoneyIndexBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, FreeMoneyIndexBean freeMoneyIndexBean) throws Exception {
            // A null reply changes nothing, so bean and the list keep their previous state.
            if (freeMoneyIndexBean != null) {
                bean = freeMoneyIndexBean;

                if (type == 0) {
                    adapter.replace(bean.data.data);
                    if (bean.data.data.size() == 0) {
                        UtilToast.show("暂无数据");
                    }
                } else {
                    adapter.addAll(bean.data.data);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }

        // Stops both the refresh and load-more indicators after every request, whichever one
        // started it.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAsy(R.layout.activity_free_detail_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        setTitleName("生活无忧金余额明细");

        freeAll = findViewById(R.id.free_all);
        freeIncome = findViewById(R.id.free_income);
        freePay = findViewById(R.id.free_pay);
        refreshLayout = findViewById(R.id.refresh_layout);
        freeList = findViewById(R.id.free_list);

        freeList.setLayoutManager(new LinearLayoutManager(this));

        freeAll.setOnClickListener(this);
        freeIncome.setOnClickListener(this);
        freePay.setOnClickListener(this);
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any reply, load-more falls back to reloading page 1 with replacement.
                if (bean == null) {
                    indexPost.page = 1;
                    indexPost.execute(0);
                } else if (bean.data.current_page == bean.data.last_page) {
                    UtilToast.show("暂无更多");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } else {
                    // E.g. current_page 2 of last_page 5 requests page 3 with type 1, which
                    // appends it.
                    indexPost.page = bean.data.current_page + 1;
                    indexPost.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current tab's free_type and replaces the list from page 1.
                indexPost.page = 1;
                indexPost.execute(0);
            }
        });
        // The adapter must exist before the first request below, because the success callback
        // writes into it.
        adapter = new FreeMoneyDetailAdapter(this, new ArrayList<>());
        freeList.setAdapter(adapter);

        onClick(freeAll);
    }

    @Override
    public void onClick(View v) {
        // Every tab is greyed and its indicator hidden, and then only the tapped tab is
        // highlighted.
        initBar();
        switch (v.getId()) {
            case R.id.free_all: {
                setItem(freeAll, R.color.main_color, View.VISIBLE);

                indexPost.page = 1;
                // An empty free_type requests every record; "1" and "2" below are sent for the
                // freeIncome and freePay tabs.
                indexPost.free_type = "";
                indexPost.execute(0);

                break;
            }
            case R.id.free_income: {
                setItem(freeIncome, R.color.main_color, View.VISIBLE);

                indexPost.page = 1;
                indexPost.free_type = "1";
                indexPost.execute(0);

                break;
            }
            case R.id.free_pay: {
                setItem(freePay, R.color.main_color, View.VISIBLE);

                indexPost.page = 1;
                indexPost.free_type = "2";
                indexPost.execute(0);

                break;
            }
        }
    }

    /**
     * Expects each tab layout to hold its TextView at child 0 and its indicator view at child 1.
     */
    private void setItem(LinearLayout linearLayout, int color, int vis) {
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setTextColor(getResources().getColor(color));
        linearLayout.getChildAt(1).setVisibility(vis);
    }

    private void initBar() {
        setItem(freeAll, R.color.s9a, View.INVISIBLE);
        setItem(freeIncome, R.color.s9a, View.INVISIBLE);
        setItem(freePay, R.color.s9a, View.INVISIBLE);
    }
}
