/*
 * Lists incoming and outgoing payments with paging, a three-way direction filter and an optional
 * month filter. One PayListPost instance is kept, and its month_type, times and page fields hold
 * the shared query state. Tabs, the month picker, pull-to-refresh and load-more each change some
 * of those fields and run it again. The single success callback writes a totals line chosen by the
 * current month_type, then replaces or extends the adapter's list depending on the type the
 * request carried. The last response is kept in bean to work out the next page.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.qrapi.PayListPost;
import com.lc.fxmedia.scanpay.qrbean.QRPaymentTodayBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 扫码支付 账户明细
 */
public class QRPayListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout allView;
    private LinearLayout shouView;
    private LinearLayout fuView;
    private TextView totalPrice;
    private TextView timeScreen;
    private RecyclerView qrList;
    private SmartRefreshLayout refreshLayout;
    private PayListPost payListPost;
    /**
     * Holds the last successful response. It stays null until the first one arrives, and while it
     * is null load-more falls back to page 1.
     */
    private QRPaymentTodayBean bean;
    private QRPaymentTodayAdapter adapter;

    /**
     * Month filter sent as times: "total" means no filter, otherwise a yyyy-MM string once a month
     * is picked. Tab clicks resend it, so switching direction keeps the month.
     */
    private String times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_qr_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        adapter = new QRPaymentTodayAdapter(this, new ArrayList<>(), "1");
        qrList.setAdapter(adapter);
        payListPost = new PayListPost(new AsyCallBack<QRPaymentTodayBean>() {

            @Override
            public void onSuccess(String toast, int type, Object o, QRPaymentTodayBean t) throws Exception {
                // A null response leaves the totals, the list and bean unchanged.
                if (t == null) return;
                bean = t;
                // Reads month_type from the request object when the response arrives. "0" shows
                // both sums, "1" only the outgoing sum and "2" only the incoming one. For example,
                // incoming 100 and outgoing 40 under "0" read "收￥100 付￥40".
                switch (payListPost.month_type) {
                    case "0":
                        totalPrice.setText("收￥" + bean.info.in_sum_price + " 付￥" + bean.info.out_sum_price);
                        break;
                    case "1":
                        totalPrice.setText("付￥" + bean.info.out_sum_price);
                        break;
                    case "2":
                        totalPrice.setText("收￥" + bean.info.in_sum_price);
                        break;
                }

                // type 0 refreshes the list, anything else appends a page
                if (type == 0) {
                    adapter.replace(t.data.data);
                } else {
                    adapter.addAll(bean.data.data);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }

            // Stops both the refresh and load-more spinners after every request, whether it
            // succeeded or failed.
            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        // Triggers the first load through the "all" tab. It must come after payListPost is
        // created, and initView must already have bound the tab views that onClick styles.
        onClick(allView);
    }

    private void initView() {
        setMyTitleName();
        allView = (LinearLayout) findViewById(R.id.all_view);
        shouView = (LinearLayout) findViewById(R.id.shou_view);
        fuView = (LinearLayout) findViewById(R.id.fu_view);
        timeScreen = (TextView) findViewById(R.id.time_screen);
        totalPrice = (TextView) findViewById(R.id.total_price);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        qrList = (RecyclerView) findViewById(R.id.qr_list);
        qrList.setLayoutManager(new LinearLayoutManager(this));
        allView.setOnClickListener(this);
        shouView.setOnClickListener(this);
        fuView.setOnClickListener(this);
        timeScreen.setOnClickListener(view -> {
            showPickView();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a previous response there is no page count, so load-more reloads page 1
                // with type 0, as a refresh would.
                if (bean == null) {
                    payListPost.page = 1;
                    payListPost.execute(0);
                } else {
                    // On the last page no request is sent, so the spinners are stopped here
                    // directly. For example, current 5 of last 5 shows "暂无更多", meaning no more.
                    if (bean.data.current_page == bean.data.last_page) {
                        UtilToast.show("暂无更多");
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                        return;
                    }
                    // Otherwise the next page is requested with type 1 so its rows are appended.
                    // For example, current 2 of last 5 asks for page 3.
                    payListPost.page = bean.data.current_page + 1;
                    payListPost.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh keeps the direction and month and only resets to page 1.
                payListPost.page = 1;
                payListPost.execute(0);
            }
        });
        // Starts with no month filter and the label "筛选日期", meaning pick a date.
        times = "total";
        timeScreen.setText("筛选日期");
    }

    @Override
    public void onClick(View view) {
        // Every click first greys all three tabs and hides their indicators, then the matching
        // case highlights only the tapped one.
        initBar();
        switch (view.getId()) {
            case R.id.all_view:
                setItem(allView, R.color.main_color, View.VISIBLE);
                // Tab to month_type: all is "0", incoming (收) is "2", outgoing (付) is "1". Each
                // tab restarts at page 1 with type 0, so the list is replaced rather than
                // extended.
                payListPost.month_type = "0";
                payListPost.times = times;
                payListPost.page = 1;
                payListPost.execute(this, 0);
                break;
            case R.id.shou_view:
                setItem(shouView, R.color.main_color, View.VISIBLE);
                payListPost.month_type = "2";
                payListPost.times = times;
                payListPost.page = 1;
                payListPost.execute(this, 0);
                break;
            case R.id.fu_view:
                setItem(fuView, R.color.main_color, View.VISIBLE);
                payListPost.month_type = "1";
                payListPost.times = times;
                payListPost.page = 1;
                payListPost.execute(this, 0);
                break;
            default:
        }
    }

    private void showPickView() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted twice with a fixed locale: yyyy-MM for the request
                // and yyyy年MM月 for the label.
                String dateString = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.CHINA));
                times = dateString;
                dateString = TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月", Locale.CHINA));
                timeScreen.setText(dateString);
                // month_type is left unchanged, so the picked month applies to the current tab.
                // Page resets to 1, and type 0 replaces the list.
                payListPost.times = times;
                payListPost.page = 1;
                payListPost.execute(0);
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("");
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    /**
     * 设置标题
     */
    public void setMyTitleName() {
        FrameLayout titleBarHighLayout = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHighLayout, UIUtil.getNoticeHeight(this));
        TextView titleText = findViewById(R.id.title_tv);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("收付款明细");
        FrameLayout backBtn = findViewById(R.id.back_iv);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(view -> {
            finish();
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Expects child 0 of each tab to be its TextView and child 1 its indicator. A different child
     * order would break the cast or hide the wrong view.
     */
    private void setItem(LinearLayout linearLayout, int color, int vis) {
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setTextColor(getResources().getColor(color));
        View lin = linearLayout.getChildAt(1);
        lin.setVisibility(vis);
    }

    /**
     * 重置所有标签为未选中状态
     */
    private void initBar() {
        // Resets all three tabs to grey text with hidden indicators.
        setItem(allView, R.color.s9a, View.INVISIBLE);
        setItem(shouView, R.color.s9a, View.INVISIBLE);
        setItem(fuView, R.color.s9a, View.INVISIBLE);
    }


    /**
     * Type 1 gives year and month joined by "-" without zero padding, so month 3 ends in "-3"
     * rather than the picker's "-03". Any other type gives the 年/月 form.
     */
    private String getCurrentYearMonth(int type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 注意月份从0开始，所以要加1
        if (type == 1) {
            return year + "-" + month;
        } else {
            return year + "年" + month + "月";
        }
    }
}
