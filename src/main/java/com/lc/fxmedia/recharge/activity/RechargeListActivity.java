/*
 * Shows the user's recharge orders as a paged list that can be filtered by status tab and searched
 * by keyword. One shared LifeOrderListPost object holds the page, status filter and keywords. Tab
 * clicks, search, pull-to-refresh, load-more and successful cancel or refund calls all change
 * those fields and then execute it. The type passed to execute comes back in the callback: 0
 * replaces the adapter's rows and 1 appends them. The last response is kept in bean so that
 * load-more can compare current_page with last_page.
 */
package com.lc.fxmedia.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.recharge.adapter.RechargeListAdapter;
import com.lc.fxmedia.recharge.api.LifeCancelOrderPost;
import com.lc.fxmedia.recharge.api.LifeOrderListPost;
import com.lc.fxmedia.recharge.api.LifeRefundOrderPost;
import com.lc.fxmedia.recharge.bean.RechargeListBean;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

//充值列表
public class RechargeListActivity extends BaseActivity implements View.OnClickListener {
    private EditText rechargeSearchEdit;
    private TextView searchBtn;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView chargeList;
    private LinearLayout listAll, listCharge, listCharging, listFinish,listSales;
    private RechargeListAdapter adapter;
    /**
     * The most recent list response. It is null until the first successful load, and onLoadMore
     * reads it to pick the next page.
     */
    private RechargeListBean bean;

    /**
     * The single request object shared by every list load, so the page, filter and keyword fields
     * persist between calls.
     */
    private LifeOrderListPost lifeOrderListPost=new LifeOrderListPost(new AsyCallBack<RechargeListBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, RechargeListBean listBean) throws Exception {
            bean=listBean;
            // For example, a refresh of page 1 arrives as type 0 and replaces the list, while a
            // load-more of page 3 arrives as type 1 and is appended below the rows already shown.
            if(type==0){
                adapter.replace(listBean.result.data);
                if(listBean.result.data.size()==0){
                    UtilToast.show("暂无数据");
                }
            }else {
                adapter.addAll(listBean.result.data);
            }
        }

        // Stops both indicators here so that whichever gesture started the request, refresh or
        // load-more, ends its animation.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recharge_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // The views must be looked up before initData, because initData attaches listeners to
        // refreshLayout and sets chargeList's adapter.
        initView();
        initData();
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet there is nothing to page from, so load-more falls back to
                // fetching page 1 as a replacement.
                if(bean==null){
                    lifeOrderListPost.page=1;
                    lifeOrderListPost.execute(0);
                }else {
                    // For example, current_page 3 with last_page 3 shows the toast and stops the
                    // indicators by hand, because no request runs and onEnd will not fire. Page 2
                    // of 5 requests page 3 with type 1.
                    if (bean.result.current_page == bean.result.last_page) {
                        UtilToast.show("暂无更多");
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    } else {
                        lifeOrderListPost.page=bean.result.current_page + 1;
                        lifeOrderListPost.execute(1);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets only the page, so the current status filter and search keywords
                // stay in effect.
                lifeOrderListPost.page=1;
                lifeOrderListPost.execute(0);
            }
        });
        // The adapter has to exist before onClick(listAll) below starts the first load, because
        // the success callback writes into it.
        adapter = new RechargeListAdapter(this, new ArrayList<>());
        adapter.setOnChildClickedListener(new EAdapter.OnChildClickedListener() {
            @Override
            public void OnChildClicked(int position, View view) {
                // Buttons inside a row are told apart by view id, and position indexes the
                // adapter's current data to find that row's order.
                switch (view.getId()) {
                    case R.id.cancel_btn:
                        CancelOrder(adapter.get(position).ls_order_id);
                        break;
                    case R.id.refund_btn:
                        //退款
                        new MyStyleDialog(RechargeListActivity.this, "温馨提示", "是否确认？", "取消", "确认") {
                            @Override
                            protected void onCancel() {
                                dismiss();
                            }

                            @Override
                            protected void OnConfirm() {
                                RefundOrder(adapter.get(position).ls_order_id);
                                dismiss();
                            }
                        }.show();
                        break;
                    case R.id.pay_btn:
                        // Opens the checkout screen with this order's price, order number, charge
                        // number and product type.
                        startVerifyActivity(RechargeShouyinActivity.class, new Intent()
                                .putExtra("price",adapter.get(position).price)
                                .putExtra("order_number",adapter.get(position).order_number)
                                .putExtra("code",adapter.get(position).charge_number)
                                .putExtra("product_type",adapter.get(position).product_type));
                        break;
                }
            }
        });
        chargeList.setAdapter(adapter);
        // Simulates a tap on the "all" tab, which highlights it and loads the first unfiltered
        // page.
        onClick(listAll);
    }
    /**
     * Sends a refund request for one order. On success it toasts the server message and reloads
     * page 1 under the current filter, replacing the list. On failure it only shows the message.
     */
    private void RefundOrder(String id) {
        //退款
        new LifeRefundOrderPost(id, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String s) throws Exception {
                UtilToast.show(toast);
                lifeOrderListPost.page = 1;
                lifeOrderListPost.execute(0);

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        }).execute(true);
    }

    private void initView() {
        rechargeSearchEdit = findViewById(R.id.recharge_search_edit);
        searchBtn = findViewById(R.id.search_btn);
        refreshLayout = findViewById(R.id.refresh_layout);
        chargeList = findViewById(R.id.charge_list);
        chargeList.setLayoutManager(new LinearLayoutManager(this));
        listAll = findViewById(R.id.list_all);
        listCharge = findViewById(R.id.list_charge);
        listCharging = findViewById(R.id.list_charging);
        listFinish = findViewById(R.id.list_finish);
        listSales = findViewById(R.id.list_Sales);
        //全部 充值 充值中 充值完成 售后
        listAll.setOnClickListener(this);
        listCharge.setOnClickListener(this);
        listCharging.setOnClickListener(this);
        listFinish.setOnClickListener(this);
        listSales.setOnClickListener(this);

        // Search keeps the currently selected status filter and sets only the keywords. Tab clicks
        // later clear the keywords back to "".
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = rechargeSearchEdit.getText().toString().trim();
                lifeOrderListPost.page = 1;
                lifeOrderListPost.keywords = s;
                lifeOrderListPost.execute(0);
            }
        });
    }
    /**
     * Cancels one order using the same pattern as RefundOrder: toast the result, then reload page
     * 1 on success.
     */
    private void CancelOrder(String id) {
        //取消订单
        new LifeCancelOrderPost(id, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String s) throws Exception {
                UtilToast.show(toast);
                lifeOrderListPost.page = 1;
                lifeOrderListPost.execute(0);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        }).execute(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen triggers the refresh listener, which reloads page 1 so the list
        // reflects any change made elsewhere, for example after paying.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Greys out all five tabs first, so that only the tab handled below ends up highlighted.
        initBar();
        switch (v.getId()) {
            case R.id.list_all:
                setItem(listAll, R.color.main_color, View.VISIBLE);
                // An empty status string means no filter. Each tab also resets the page to 1 and
                // clears any search keywords before loading.
                lifeOrderListPost.ls_order_type="";
                lifeOrderListPost.page = 1;
                lifeOrderListPost.keywords = "";
                lifeOrderListPost.execute(this, 0);
                break;
            case R.id.list_charge:
                setItem(listCharge, R.color.main_color, View.VISIBLE);
                lifeOrderListPost.ls_order_type="0";
                lifeOrderListPost.page = 1;
                lifeOrderListPost.keywords ="";
                lifeOrderListPost.execute(this, 0);
                break;
            case R.id.list_charging:
                setItem(listCharging, R.color.main_color, View.VISIBLE);
                lifeOrderListPost.ls_order_type="1";
                lifeOrderListPost.page = 1;
                lifeOrderListPost.keywords ="";
                lifeOrderListPost.execute(this, 0);
                break;
            case R.id.list_finish:
                setItem(listFinish, R.color.main_color, View.VISIBLE);
                lifeOrderListPost.ls_order_type="2";
                lifeOrderListPost.page = 1;
                lifeOrderListPost.keywords ="";
                lifeOrderListPost.execute(this, 0);
                break;
            case R.id.list_Sales:
                setItem(listSales, R.color.main_color, View.VISIBLE);
                // The after-sales tab requests two status codes at once, sent as a comma-separated
                // string.
                lifeOrderListPost.ls_order_type="3,4";
                lifeOrderListPost.page = 1;
                lifeOrderListPost.keywords ="";
                lifeOrderListPost.execute(this, 0);
                break;

        }
    }

    /**
     * Expects each tab layout to hold a TextView as child 0 and an indicator view as child 1. Any
     * other structure would break the cast or hit the wrong view.
     */
    private void setItem(LinearLayout linearLayout, int color, int vis) {
        ((TextView) linearLayout.getChildAt(0)).setTextColor(getResources().getColor(color));
        linearLayout.getChildAt(1).setVisibility(vis);
    }

    /**
     * Resets every tab to the unselected colour and hides every indicator.
     */
    private void initBar() {
        setItem(listAll, R.color.s9a, View.INVISIBLE);
        setItem(listCharge, R.color.s9a, View.INVISIBLE);
        setItem(listCharging, R.color.s9a, View.INVISIBLE);
        setItem(listFinish, R.color.s9a, View.INVISIBLE);
        setItem(listSales, R.color.s9a, View.INVISIBLE);
    }
}
