/*
 * Shows today's payment or collection totals and records, chosen by one of two tabs. initView
 * binds the views and the pull-to-refresh listener. initData then builds a single PayListPost,
 * whose callback fills in the totals and the list, and selects the starting tab from the intent's
 * "type" extra. Selecting a tab sets payListPost.today_type and runs the request again.
 * Pull-to-refresh reruns the request with whatever type is already set.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.qrapi.PayListPost;
import com.lc.fxmedia.scanpay.qrbean.QRPaymentTodayBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class QRPaymentTodayActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private TextView todayPayNum;
    private TextView todayTotalPrice;
    private LinearLayout shouView;
    private LinearLayout fuView;
    private RecyclerView todayList;
    private TextView todayTitle;
    /**
     * Shared by the tab clicks, the refresh listener and the success callback. Its today_type is
     * set before each execute and read back in onSuccess to choose the label.
     */
    private PayListPost payListPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_qr_today);
    }


    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // The launching intent must carry a "type" extra, because equals is called on it below.
        // "1" opens the payments tab and any other value opens the collections tab;
        // QRPaymentActivity passes "1".
        String type = getIntent().getStringExtra("type");
        payListPost = new PayListPost(new AsyCallBack<QRPaymentTodayBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, QRPaymentTodayBean todayBean) throws Exception {
                todayTotalPrice.setText("￥" + todayBean.info.sum_price);
                // today_type "1" means payments and "2" means collections. For any other value the
                // count text keeps its old content, although the total is still updated.
                switch (payListPost.today_type) {
                    case "1":
                        todayPayNum.setText("今日付款" + todayBean.info.sum_number + "笔，共计");
                        break;
                    case "2":
                        todayPayNum.setText("今日收款" + todayBean.info.sum_number + "笔，共计");
                        break;
                }
                // Every response sets a new adapter with ranking type "0", so the rows show their
                // sort text.
                todayList.setAdapter(new QRPaymentTodayAdapter(QRPaymentTodayActivity.this, todayBean.data.data, "0"));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishRefresh();
            }
        });
        // Selecting the tab here triggers the first request. That requires initView to have bound
        // both tab views and payListPost to exist by this point.
        onClick(type.equals("1") ? fuView : shouView);
    }

    private void initView() {
        setMyTitleName();
        shouView = findViewById(R.id.shou_view);
        fuView = findViewById(R.id.fu_view);
        shouView.setOnClickListener(this);
        fuView.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        todayPayNum = findViewById(R.id.today_pay_num);
        todayTotalPrice = findViewById(R.id.today_total_price);
        todayTitle = findViewById(R.id.today_title);
        todayList = findViewById(R.id.today_list);
        todayList.setLayoutManager(new LinearLayoutManager(this) {
            // Returning false stops this list from scrolling vertically on its own.
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        // Only pull-down refresh is turned on; there is no load-more paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh repeats the request for whichever tab today_type currently names. It
                // relies on initData having created payListPost, which happens right after
                // initView.
                payListPost.execute(true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each case first resets both tabs, then highlights the clicked one. It sets today_type
        // before execute so that the callback labels the result to match the tab.
        switch (v.getId()) {
            case R.id.shou_view:
                initBar();
                setItem(shouView, R.color.main_color, View.VISIBLE);
                payListPost.today_type = "2";
                payListPost.execute(true);
                break;
            case R.id.fu_view:
                initBar();
                setItem(fuView, R.color.main_color, View.VISIBLE);
                payListPost.today_type = "1";
                payListPost.execute(true);
                break;
        }
    }

    public void setMyTitleName() {
        FrameLayout title_bar_high_layout = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(title_bar_high_layout, UIUtil.getNoticeHeight(this));
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("收付款信息");
        FrameLayout back_iv = findViewById(R.id.back_iv);
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(v -> {
            finish();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        TextView title_right_tv = findViewById(R.id.title_right_tv);
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("全部明细");
        title_right_tv.setOnClickListener(v -> startActivity(new Intent(this, QRPayListActivity.class)));
    }

    /**
     * Expects child 0 of the tab to be a TextView and child 1 to be its indicator view. color is a
     * colour resource id and type is a View visibility constant.
     */
    private void setItem(LinearLayout linearLayout, int color, int type) {
        TextView childAt = (TextView) linearLayout.getChildAt(0);
        childAt.setTextColor(getResources().getColor(color));
        View childAt1 = linearLayout.getChildAt(1);
        childAt1.setVisibility(type);
    }

    /**
     * Puts both tabs into the unselected state, with the R.color.s9a text colour and an invisible
     * indicator, before one is highlighted.
     */
    private void initBar() {
        setItem(shouView, R.color.s9a, View.INVISIBLE);
        setItem(fuView, R.color.s9a, View.INVISIBLE);
    }
}
