/*
 * Order statistics screen with a Today tab and a Month tab. Both tabs share one
 * OrderStatisticsPost whose rider_id, time and type fields are set before each execute. The
 * callback reads type to decide which panel to fill. onCreate builds the views, stores the rider
 * id and today's date, then selects the Today tab, which makes the first request. Pull-to-refresh
 * on either panel re-executes the post with whatever fields were last set.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.rider.radapter.RiderOrderInfoAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.OrderStatisticsBean;
import com.lc.fxmedia.rider.rconn.OrderStatisticsPost;
import com.lc.fxmedia.rider.rdialog.MonthDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RiderOrderInfoActivity extends MyBaseActivity implements View.OnClickListener {

    protected LinearLayout todayOrder;
    protected LinearLayout monthOrder;
    protected ImageView questionIcon;
    protected TextView finishNum;
    protected TextView cancelNum;
    protected TextView sendKm;
    protected RecyclerView todayList;
    protected LinearLayout noDataLayout;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout todayLayout;
    protected TextView monthText;
    protected LinearLayout monthSearch;
    protected RecyclerView monthList;
    protected LinearLayout monthNoLayout;
    protected LinearLayout monthLayout;
    protected SmartRefreshLayout monthRefreshLayout;
    RiderOrderInfoAdapter todayAdapter;
    RiderOrderInfoAdapter monthAdapter;
    private String today = "";
    /**
     * Shared request. A type of "0" fills the Today panel (distance, completed count, list); any
     * other value fills the Month panel.
     */
    OrderStatisticsPost orderStatisticsPost = new OrderStatisticsPost(new AsyCallBack<OrderStatisticsBean>() {

        @Override
        public void onSuccess(String toast, int type, OrderStatisticsBean orderStatisticsBean) throws Exception {
            super.onSuccess(toast, type, orderStatisticsBean);
            if (orderStatisticsPost.type.equals("0")) {
                sendKm.setText(orderStatisticsBean.getDistance() + "");
                if (orderStatisticsBean.getResult().size() > 0) {
                    // The completed count is the number of entries in the result list. For
                    // example, 3 orders show "3".
                    finishNum.setText(orderStatisticsBean.getResult().size() + "");
                    // A new adapter is built from each response rather than updating an existing
                    // one.
                    todayAdapter = new RiderOrderInfoAdapter(activity, orderStatisticsBean.getResult());
                    todayList.setAdapter(todayAdapter);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    finishNum.setText("0");
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (orderStatisticsBean.getResult().size() > 0) {
                    monthAdapter = new RiderOrderInfoAdapter(activity, orderStatisticsBean.getResult());
                    monthList.setAdapter(monthAdapter);
                    monthList.setVisibility(View.VISIBLE);
                    monthNoLayout.setVisibility(View.GONE);
                } else {
                    monthList.setVisibility(View.GONE);
                    monthNoLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Both refresh layouts are stopped, because a pull on either one may have started this
            // request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            monthRefreshLayout.finishLoadMore();
            monthRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_order_info);
        setTitleName("订单统计");
        initView();
        // initData must come before onClick(todayOrder), because the Today request uses the
        // rider_id and today values it sets.
        initData();
        onClick(todayOrder);
    }

    /**
     * 数据
     */
    private void initData() {
        orderStatisticsPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        // Today's date as a yyyy-MM-dd string in the device's default time zone. It is sent as
        // time for the Today tab and as the first Month query.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        today = formatter.format(date);
        noDataLayout.setVisibility(View.GONE);
        monthNoLayout.setVisibility(View.GONE);
    }

    /**
     * 选项卡
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.month_search:
                // The month picked in the dialog is shown in the label and sent as time with type
                // "1". This reloads only the Month panel.
                new MonthDialog(activity) {

                    @Override
                    public void setMonth(String month) {
                        monthText.setText(month);
                        orderStatisticsPost.time = month;
                        orderStatisticsPost.type = "1";
                        orderStatisticsPost.execute(this);
                    }
                }.show();
                break;
            case R.id.today_order:
                resetColor();//重置颜色
                setItem(todayOrder, R.color.main_color, View.VISIBLE);
                todayLayout.setVisibility(View.VISIBLE);
                monthLayout.setVisibility(View.GONE);
                // The Today tab queries with today's date and type "0", then resets the month
                // label to its placeholder.
                orderStatisticsPost.time = today;
                orderStatisticsPost.type = "0";
                orderStatisticsPost.execute(this);
                monthText.setText("日期");
                break;
            case R.id.month_order:
                resetColor();//重置颜色
                setItem(monthOrder, R.color.main_color, View.VISIBLE);
                todayLayout.setVisibility(View.GONE);
                monthLayout.setVisibility(View.VISIBLE);
                monthText.setText("日期");
                // Opening the Month tab first queries with today's full date as time and type "1".
                // A picked month later replaces that time.
                orderStatisticsPost.time = today;
                orderStatisticsPost.type = "1";
                orderStatisticsPost.execute(this);
                break;
            case R.id.question_icon:
                WebActivity.startActivitys(activity, "规则", "");
                break;
        }
    }

    /**
     * 控件
     */
    private void initView() {
        todayOrder = (LinearLayout) findViewById(R.id.today_order);
        todayOrder.setOnClickListener(this);
        monthOrder = (LinearLayout) findViewById(R.id.month_order);
        monthOrder.setOnClickListener(this);
        questionIcon = (ImageView) findViewById(R.id.question_icon);
        questionIcon.setOnClickListener(this);
        finishNum = (TextView) findViewById(R.id.finish_num);
        cancelNum = (TextView) findViewById(R.id.cancel_num);
        sendKm = (TextView) findViewById(R.id.send_km);
        todayList = (RecyclerView) findViewById(R.id.today_list);
        todayList.setLayoutManager(new LinearLayoutManager(this));
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        todayLayout = findViewById(R.id.today_layout);
        monthText = findViewById(R.id.month_text);
        monthSearch = findViewById(R.id.month_search);
        monthSearch.setOnClickListener(this);
        monthList = findViewById(R.id.month_list);
        monthList.setLayoutManager(new LinearLayoutManager(this));
        monthNoLayout = findViewById(R.id.month_no_layout);
        monthLayout = findViewById(R.id.month_layout);
        monthRefreshLayout = findViewById(R.id.month_refreshLayout);
        // Load-more is off here. Pulling to refresh repeats the last request, so it repeats
        // whichever tab or month was queried last.
        monthRefreshLayout.setEnableLoadMore(false);
        monthRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderStatisticsPost.execute(this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        // The Today list's refresh also re-executes the shared post with its current fields. Its
        // load-more callback only stops the animations.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderStatisticsPost.execute(this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 重置颜色
     */
    private void resetColor() {
        setItem(todayOrder, R.color.s33, View.INVISIBLE);
        setItem(monthOrder, R.color.s33, View.INVISIBLE);
    }

    /**
     * Relies on child 0 being a TextView and child 1 being the indicator, as in RiderMainActivity.
     */
    public void setItem(LinearLayout linearLayout, int textColor, int vis) {
        ((TextView) linearLayout.getChildAt(0)).setTextColor(getResources().getColor(textColor));
        linearLayout.getChildAt(1).setVisibility(vis);
    }

    public void onBack(View v) {
        finish();
    }
}
