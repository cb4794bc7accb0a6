/*
 * Shows this user's orders with distribution type "3" as a tabbed list that supports
 * pull-to-refresh and paging. Each tab, the refresh gesture, load-more and every OrderItem event
 * reuse the single orderSearchPost, so its page and status fields carry over between requests.
 * Replies with type 0 replace the adapter, and other types append to it. currentInfo keeps the
 * last successful reply so that load-more can work out the next page. The activity registers with
 * EventBus during layout init and unregisters in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrderSearchPost;
import com.lc.fxmedia.deleadapter.MyOrderAdapter;
import com.lc.fxmedia.entity.OrderListBean;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressMileOrderActivity extends BaseActivity {

    TextView mShorder;
    ImageView mSearch;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    OrderFiveTabBar mCityExpressOrderOrdertab;

    public MyOrderAdapter myOrderAdapter;
    public OrderListBean currentInfo;
    public List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_express_mile_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration here must be matched by the unregister in onDestroy, otherwise the bus
        // keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerview);
        setTitleName(getResources().getString(R.string.kdyjdd));

        // The label order lines up with onClick1 to onClick6 below, which send status "", "0",
        // "1", "2", "3" and "6".
        list.add(getResources().getString(R.string.all));
        list.add(getResources().getString(R.string.dfk));
        list.add(getResources().getString(R.string.dfh));
        list.add(getResources().getString(R.string.dsh));
        list.add(getResources().getString(R.string.dpj));
        list.add(getResources().getString(R.string.ygb));

        mCityExpressOrderOrdertab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                // Every tab resets to page 1, so switching filters never resumes the previous
                // tab's paging.
                orderSearchPost.page = 1;
                orderSearchPost.status = "";
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick2() {
                orderSearchPost.page = 1;
                orderSearchPost.status = "0";
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick3() {
                orderSearchPost.page = 1;
                orderSearchPost.status = "1";
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick4() {
                orderSearchPost.page = 1;
                orderSearchPost.status = "2";
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick5() {
                orderSearchPost.page = 1;
                orderSearchPost.status = "3";
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick6() {
                orderSearchPost.page = 1;
                orderSearchPost.status = "6";
                orderSearchPost.execute(true);
            }
        });
        mCityExpressOrderOrdertab.initTab(list, 5);


        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while more rows remain. For example, total 25 with
                // current_page 2 and per_page 10 gives 25 > 20, so page 3 is requested; on page 3,
                // 25 > 30 is false, so the spinners simply stop.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    orderSearchPost.page = currentInfo.result.current_page + 1;
                    // The third argument comes back as type 1 in onSuccess, so the rows are
                    // appended.
                    orderSearchPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderSearchPost.page = 1;
                // Type 0 makes onSuccess rebuild the adapter from page 1.
                orderSearchPost.execute(context, false, 0);
            }
        });

        orderSearchPost.page = 1;
        orderSearchPost.distribution_type = "3";
        orderSearchPost.status = "";
    }

    /**
     * Created during construction, before the views are bound. Its callbacks only touch
     * smartRefreshLayout once a reply arrives.
     */
    public OrderSearchPost orderSearchPost = new OrderSearchPost(new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderListBean info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Uses the same remaining-rows test as onLoadMore. Refresh is turned off when the
                // filter has no orders at all.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                if (type == 0) {
                    // An empty first page shows the placeholder image and texts instead of a list,
                    // and the old adapter is left as it was.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "0";
                        list.list.add(R.mipmap.order_no);
                        list.list.add(R.string.no_order);
                        list.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, OrderSearchPost.class, list);
                    } else {
                        // The adapter receives the current status, so rows can render differently
                        // for each tab.
                        myOrderAdapter = new MyOrderAdapter(ExpressMileOrderActivity.this, info.result.data, getViewPool(), orderSearchPost.status);
                        setList(myOrderAdapter);
                    }
                } else {
                    // Appending assumes an earlier type 0 reply has already created
                    // myOrderAdapter.
                    myOrderAdapter.orderList.addAll(info.result.data);
                    myOrderAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both animations are stopped here so that neither the refresh nor the load-more
            // spinner stays running.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs this handler on whichever thread posted the OrderItem. It reloads page 1 with
     * the current status filter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        orderSearchPost.page = 1;
        orderSearchPost.execute(context, false);
    }

    /**
     * Called by the binding class for the refund and search views only.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.express_mile_order_shorder://退款售后
                startVerifyActivity(RefundReturnActivity.class);
                break;
            case R.id.express_mile_order_search://搜索
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("status", "1"));
                break;
        }
    }

}
