/*
 * Rider task screen. On create it asks the server for the rider's status. A rider who is not
 * verified, under review, rejected or whose contract ended is sent to CheckStateActivity, and this
 * screen closes. Otherwise it shows either the offline panel or the task list. The four tabs set
 * `type`, which initData sends with the rider id to fetch orders. Tapping an order calls one of
 * three status requests, chosen by the order's rider_status, and each reloads the list on success.
 * riderIndexBean holds the last status response and decides whether tab clicks and pull-to-refresh
 * may load orders.
 */
package com.lc.fxmedia.rider.ractivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.RiderMainAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.OrderIndexBean;
import com.lc.fxmedia.rider.rbean.RiderIndexBean;
import com.lc.fxmedia.rider.rconn.CompletePost;
import com.lc.fxmedia.rider.rconn.OrderIndexPost;
import com.lc.fxmedia.rider.rconn.ReceiptPost;
import com.lc.fxmedia.rider.rconn.RiderIndexPost;
import com.lc.fxmedia.rider.rconn.RiderSettingPost;
import com.lc.fxmedia.rider.rconn.TakeOrderPost;
import com.lc.fxmedia.rider.rdialog.IdentityDialog;
import com.lc.fxmedia.rider.rdialog.RiderMainDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

/**
 * 骑手主页
 */
public class RiderMainActivity extends MyBaseActivity implements View.OnClickListener {
    protected LinearLayout newMission;
    protected LinearLayout stayGet;
    protected LinearLayout done;
    protected LinearLayout sending;
    protected TextView onLineBtn;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout offLineLayout;
    protected RecyclerView riderMainList;
    private RiderMainAdapter riderMainAdapter;
    /**
     * Tab code sent by initData: "0" new tasks, "1" waiting for pickup, "2" delivering, "3"
     * completed. onClick sets it before calling initData, so a reload always uses the selected
     * tab.
     */
    private String type = "0";
    /**
     * Last status response from RiderIndexPost. It stays null until init first succeeds, and while
     * it or its result is null, tab clicks never load orders and refresh re-runs init instead.
     */
    private RiderIndexBean riderIndexBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_main);
        setTitleName("任务列表");
        // initView must run first, because init's callback uses the views and onClick(newMission)
        // may call initData, which fills riderMainAdapter.
        initView();
        init();
    }

    /**
     * 骑手验证
     */
    private void init() {
        //是否签约 是否通过审核
        new RiderIndexPost(new AsyCallBack<RiderIndexBean>() {
            @Override
            public void onSuccess(String toast, int type, RiderIndexBean riderIndexBean) throws Exception {
                super.onSuccess(toast, type, riderIndexBean);
                // A null response leaves the screen as it is. Codes not listed below fall through
                // the switch and do nothing.
                if (riderIndexBean != null) {
                    RiderMainActivity.this.riderIndexBean = riderIndexBean;
                    int code = RiderMainActivity.this.riderIndexBean.getCode();
                    switch (code) {
                        case 0:
                            // The bean is already stored here, so with a null result later tab
                            // clicks will not load orders until init runs again.
                            if (RiderMainActivity.this.riderIndexBean.getResult() == null) {//未认证
                                new IdentityDialog(activity).show();
                            } else {
                                // Every later request reads the rider id from riderPreferences, so
                                // it must be stored before the first initData call.
                                BaseApplication.riderPreferences.setRider_id(RiderMainActivity.this.riderIndexBean.getResult().getRider_id());
                                if (RiderMainActivity.this.riderIndexBean.getResult().getIs_on_line() == 0) {
                                    offLineLayout.setVisibility(View.VISIBLE);
                                    riderMainList.setVisibility(View.GONE);
                                } else {
                                    offLineLayout.setVisibility(View.GONE);
                                    riderMainList.setVisibility(View.VISIBLE);
                                    // Selecting the first tab sets type to "0". Because the stored
                                    // bean is now online, onClick also calls initData, which loads
                                    // new tasks.
                                    onClick(newMission);
                                }
                            }
                            break;
                        // Each rejected state opens CheckStateActivity with a type of "1" to "4"
                        // and the server message (empty for this code). finish() then removes this
                        // screen so Back does not return to it.
                        case -100://未认证
                            startVerifyActivity(CheckStateActivity.class, new Intent().putExtra("type", "1").putExtra("message", ""));
                            finish();
                            break;
                        case -101://审核中
                            startVerifyActivity(CheckStateActivity.class, new Intent().putExtra("type", "2").putExtra("message", RiderMainActivity.this.riderIndexBean.getMessage()));
                            finish();
                            break;
                        case -102://驳回
                            startVerifyActivity(CheckStateActivity.class, new Intent().putExtra("type", "3").putExtra("message", RiderMainActivity.this.riderIndexBean.getMessage()));
                            finish();
                            break;
                        case -103://解约
                            startVerifyActivity(CheckStateActivity.class, new Intent().putExtra("type", "4").putExtra("message", RiderMainActivity.this.riderIndexBean.getMessage()));
                            finish();
                            break;
                    }
                }
            }
        }).execute(this);
    }

    /**
     * 查询任务列表
     */
    private void initData() {
        // Fetches orders for the stored rider id and the current tab. A non-empty result replaces
        // the adapter data. An empty one reuses the offline panel as the empty view. onEnd always
        // stops both refresh animations, which onRefresh relies on when it calls this method.
        new OrderIndexPost(BaseApplication.riderPreferences.getRider_id(), type, new AsyCallBack<OrderIndexBean>() {
            @Override
            public void onSuccess(String toast, int t, OrderIndexBean orderIndexBean) throws Exception {
                super.onSuccess(toast, t, orderIndexBean);
                // After any successful load the go-online button is hidden. onNavigation's refresh
                // callback is what shows it again.
                onLineBtn.setVisibility(View.GONE);
                if (orderIndexBean.getResult().size() > 0) {
                    offLineLayout.setVisibility(View.GONE);
                    riderMainList.setVisibility(View.VISIBLE);
                    riderMainAdapter.replace(orderIndexBean.getResult());
                    // Setting the adapter again after replace makes the list rebind from the new
                    // data.
                    riderMainList.setAdapter(riderMainAdapter);
                } else {
                    offLineLayout.setVisibility(View.VISIBLE);
                    riderMainList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }).execute(this);
    }

    /**
     * 抢单
     */
    private void qiangDan(String order_num) {
        // Grabs an order whose rider_status is "0". On success the current tab is reloaded; on
        // failure the server message is shown.
        new ReceiptPost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(this);
    }

    /**
     * 接单
     */
    private void takeOrder(String order_num) {
        // Takes an order whose rider_status is "1", then reloads the current tab. Failures show
        // the server message.
        new TakeOrderPost(BaseApplication.riderPreferences.getRider_id(),
                order_num, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(this);
    }

    /**
     * 完成
     */
    private void complete(String order_num) {
        // Marks an order whose rider_status is "2" as complete, then reloads the current tab.
        // Failures show the server message.
        new CompletePost(BaseApplication.riderPreferences.getRider_id(),
                order_num, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(this);
    }

    /**
     * 上下线
     */
    private void setOnline(String onOff) {
        // On success the status is fetched again with init, so the screen switches between the
        // offline panel and the list to match the new online flag. onFail only calls super.
        RiderSettingPost riderSettingPost = new RiderSettingPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                init();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        // The request fields are set after construction and must be set before execute.
        riderSettingPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        riderSettingPost.is_on_line = onOff;
        riderSettingPost.execute(this);
    }

    /**
     * Opens RiderMainDialog. Its refresh callback shows the go-online button again and re-runs
     * init.
     */
    public void onNavigation(View view) {
        new RiderMainDialog(this) {

            @Override
            public void refresh() {
                onLineBtn.setVisibility(View.VISIBLE);
                init();
            }
        }.show();
    }

    public void onMap(View view) {
        startVerifyActivity(MainMapActivity.class);
    }

    public void onClose(View view) {
        finish();
    }

    /**
     * 选项卡
     */
    @Override
    public void onClick(View view) {
        // Each tab clears all highlights, highlights itself and sets type. It loads orders only
        // when the last status has a result with a non-zero online flag. For example, if
        // is_on_line is 0, tapping "delivering" changes only the highlight and type ("2").
        switch (view.getId()) {
            case R.id.new_mission://新任务
                resetColor();//重置颜色
                setItem(newMission, R.color.main_color, View.VISIBLE);
                type = "0";
                if (riderIndexBean != null && riderIndexBean.getResult() != null && riderIndexBean.getResult().getIs_on_line() != 0) {
                    initData();
                }
                break;
            case R.id.stay_get://等待取货
                resetColor();//重置颜色
                setItem(stayGet, R.color.main_color, View.VISIBLE);
                type = "1";
                if (riderIndexBean != null && riderIndexBean.getResult() != null && riderIndexBean.getResult().getIs_on_line() != 0) {
                    initData();
                }
                break;
            case R.id.sending://配送中
                resetColor();//重置颜色
                setItem(sending, R.color.main_color, View.VISIBLE);
                type = "2";
                if (riderIndexBean != null && riderIndexBean.getResult() != null && riderIndexBean.getResult().getIs_on_line() != 0) {
                    initData();
                }
                break;
            case R.id.done://已完成
                resetColor();//重置颜色
                setItem(done, R.color.main_color, View.VISIBLE);
                type = "3";
                if (riderIndexBean != null && riderIndexBean.getResult() != null && riderIndexBean.getResult().getIs_on_line() != 0) {
                    initData();
                }
                break;
            // The go-online button asks the server to set is_on_line to "1".
            case R.id.on_line:
                setOnline("1");
                break;
        }
    }

    /**
     * 控件
     */
    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is off, and onLoadMore below only stops the animations.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If no status is known yet, it re-runs init and stops the spinner at once. If
                // offline, it shows a toast and stops it. If online, it calls initData, whose
                // onEnd stops it.
                if (riderIndexBean != null && riderIndexBean.getResult() != null) {
                    if (riderIndexBean.getResult().getIs_on_line() == 0) {
                        UtilToast.show("您还没有上线, 请上线");
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    } else {
                        initData();
                    }
                } else {
                    init();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        newMission = findViewById(R.id.new_mission);
        newMission.setOnClickListener(this);
        stayGet = findViewById(R.id.stay_get);
        stayGet.setOnClickListener(this);
        sending = findViewById(R.id.sending);
        sending.setOnClickListener(this);
        done = findViewById(R.id.done);
        done.setOnClickListener(this);
        onLineBtn = findViewById(R.id.on_line);
        onLineBtn.setOnClickListener(this);
        offLineLayout = findViewById(R.id.off_line_layout);
        riderMainList = findViewById(R.id.rider_main_list);
        riderMainList.setLayoutManager(new LinearLayoutManager(this));
        resetColor();
        setItem(newMission, R.color.main_color, View.VISIBLE);
        // The adapter starts empty and is filled by initData.
        riderMainAdapter = new RiderMainAdapter(activity, new ArrayList());
        riderMainAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // The order's rider_status picks the next step: "0" grab, "1" take, "2" complete.
                // "3" and any other value do nothing. Each call passes the order's attach number.
                switch (riderMainAdapter.get(position).getRider_status()) {
                    case "0":
                        qiangDan(riderMainAdapter.get(position).getOrder_attach_number());
                        break;
                    case "1":
                        takeOrder(riderMainAdapter.get(position).getOrder_attach_number());
                        break;
                    case "2":
                        complete(riderMainAdapter.get(position).getOrder_attach_number());
                        break;
                    case "3":
                        break;
                }
            }
        });
    }

    /**
     * 重置颜色
     */
    private void resetColor() {
        // Resets all four tabs to color s33 with their indicator hidden. Callers then highlight
        // one tab with setItem.
        setItem(newMission, R.color.s33, View.INVISIBLE);
        setItem(stayGet, R.color.s33, View.INVISIBLE);
        setItem(sending, R.color.s33, View.INVISIBLE);
        setItem(done, R.color.s33, View.INVISIBLE);
    }

    /**
     * Relies on the tab layout having a TextView as child 0 and the indicator as child 1. The text
     * color and the indicator's visibility are set from the arguments.
     */
    public void setItem(LinearLayout linearLayout, int textColor, int vis) {
        ((TextView) linearLayout.getChildAt(0)).setTextColor(getResources().getColor(textColor));
        linearLayout.getChildAt(1).setVisibility(vis);
    }
}
