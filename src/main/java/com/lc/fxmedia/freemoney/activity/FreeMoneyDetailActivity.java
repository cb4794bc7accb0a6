/*
 * Shows the free-money balance with its expiry time above an unfiltered list of records that
 * supports refresh and load-more paging. After the asynchronously inflated layout is ready, it
 * sets up the title bar, binds the views and sends FreeMoneyIndexPost for page 1. Each successful
 * reply rewrites the balance header. Depending on the callback's type, it then replaces (0) or
 * appends to (1) the list, keeping the reply in bean to choose the next page. The title bar's
 * right-hand text opens FreeDetailListActivity for the tab-filtered bill list.
 */
package com.lc.fxmedia.freemoney.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.freemoney.adapter.FreeMoneyDetailAdapter;
import com.lc.fxmedia.freemoney.api.FreeMoneyIndexPost;
import com.lc.fxmedia.freemoney.bean.FreeMoneyIndexBean;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

/**
 * 生活无忧金余额
 */
public class FreeMoneyDetailActivity extends BaseActivity {
    private TextView freeMoney, freeEndtimeText;
    private RecyclerView freeList;
    private SmartRefreshLayout refreshLayout;

    //列表数据
    private FreeMoneyDetailAdapter adapter;
    /**
     * Last successful reply; null until one arrives, and read by load-more for current_page and
     * last_page.
     */
    private FreeMoneyIndexBean bean;

    private FreeMoneyIndexPost indexPost = new FreeMoneyIndexPost(new AsyCallBack<FreeMoneyIndexBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, FreeMoneyIndexBean freeMoneyIndexBean) throws Exception {
            if (freeMoneyIndexBean != null) {
                bean = freeMoneyIndexBean;

                //头数据
                freeMoney.setText("￥" + bean.free_info.free_money);
                // A balance string that does not parse leaves num at 0, which hides the expiry
                // line.
                float num = 0;
                try {
                    num = Float.parseFloat(bean.free_info.free_money);
                } catch (NumberFormatException e) {
                }
                // Expiry is shown only for a positive balance with a non-null expire_time; e.g.
                // "0.00" hides it. INVISIBLE keeps its space, so the header layout does not shift.
                if (num > 0 && bean.free_info.expire_time != null) {
                    freeEndtimeText.setText(bean.free_info.expire_time);
                    freeEndtimeText.setVisibility(View.VISIBLE);
                } else {
                    freeEndtimeText.setText("");
                    freeEndtimeText.setVisibility(View.INVISIBLE);
                }

                // The header is refreshed on load-more pages as well, but only type 0 replaces the
                // list and checks it for emptiness.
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

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after every request to stop whichever indicator started it.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAsy(R.layout.activity_free_money_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Views are bound before initData, whose first request fills them in its callback.
        setMyTitleName();
        initView();
        initData();
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (bean == null) {
                    indexPost.page = 1;
                    indexPost.execute(0);
                } else if (bean.data.current_page == bean.data.last_page) {
                    UtilToast.show("暂无更多");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } else {
                    // E.g. current_page 1 of last_page 3 requests page 2 with type 1 to append it.
                    indexPost.page = bean.data.current_page + 1;
                    indexPost.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                indexPost.page = 1;
                indexPost.execute(0);
            }
        });
        // Created before the first request, because the success callback writes into it.
        adapter = new FreeMoneyDetailAdapter(this, new ArrayList<>());
        freeList.setAdapter(adapter);

        indexPost.page = 1;
        // This screen has no filter, so free_type stays empty for all requests.
        indexPost.free_type = "";
        indexPost.execute(0);
    }

    public void setMyTitleName() {
        UIUtil.setStatusBarHeight((FrameLayout) findViewById(R.id.title_bar_high_layout), UIUtil.getNoticeHeight(this));

        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("生活无忧金余额");

        FrameLayout back_iv = (FrameLayout) findViewById(R.id.back_iv);
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(v -> {
            finish();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        TextView title_right_tv = findViewById(R.id.title_right_tv);
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("全部账单");
        // Opens the tab-filtered record list through BaseActivity's startVerifyActivity.
        title_right_tv.setOnClickListener(view -> {
            startVerifyActivity(FreeDetailListActivity.class);
        });
    }

    private void initView() {
        freeMoney = (TextView) findViewById(R.id.free_money);
        freeEndtimeText = (TextView) findViewById(R.id.free_endtime_text);

        freeList = (RecyclerView) findViewById(R.id.free_list);
        // The list cannot scroll vertically by itself, so vertical scrolling is left to its
        // surrounding layout.
        freeList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }
}
