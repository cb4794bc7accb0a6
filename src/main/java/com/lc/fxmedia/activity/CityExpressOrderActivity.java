/*
 * Order list for city-express delivery, sent with distribution_type "1". It has six status tabs,
 * pull-to-refresh, paged load-more, and links to refunds and order search. Every request goes
 * through one shared OrderSearchPost whose page and status are set before each execute. The type
 * passed to execute tells onSuccess whether to rebuild the list (0) or append a page (any other
 * value). The latest reply is kept in currentInfo, so load-more can work out the next page.
 * OrderItem events on EventBus reload page 1 with the current status.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class CityExpressOrderActivity extends BaseActivity {

    @BindView(R.id.city_express_order_shorder)
    TextView mShorder;
    @BindView(R.id.city_express_order_search)
    ImageView mSearch;
    @BindView(R.id.city_express_order_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.city_express_order_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.city_express_order_ordertab)
    OrderFiveTabBar mCityExpressOrderOrdertab;
    private MyOrderAdapter myOrderAdapter;
    public List<String> list = new ArrayList<>();
    public OrderSearchPost orderSearchPost = new OrderSearchPost(new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderListBean info) throws Exception {
            if (info.code == 0) {
                CityExpressOrderActivity.this.currentInfo = info;
                // Load-more stays enabled while rows remain. Example: total 25 and per_page 10 on
                // current_page 2 gives 25 > 20, so it is on; page 3 gives 25 > 30, so it is off.
                // Refresh is switched off when there are no orders at all.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                if (type == 0) {
                    // An empty first page shows the no-order placeholder, made of one image and
                    // two strings, instead of building an adapter.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "0";
                        list.list.add(R.mipmap.order_no);
                        list.list.add(R.string.no_order);
                        list.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, OrderSearchPost.class, list);
                    } else {
                        // The adapter is built with the status in force for this request, so each
                        // tab gets its own fresh adapter.
                        myOrderAdapter = new MyOrderAdapter(CityExpressOrderActivity.this, info.result.data, getViewPool(), orderSearchPost.status);
                        setList(myOrderAdapter);
                    }
                } else {
                    // Appending relies on an adapter built by an earlier type-0 reply in this
                    // activity.
                    myOrderAdapter.orderList.addAll(info.result.data);
                    myOrderAdapter.notifyDataSetChanged();
                }

                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    /**
     * Last reply with code 0. It stays null until the first one arrives, and load-more checks for
     * that.
     */
    public OrderListBean currentInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_city_express_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.tcsddd));
        initRecyclerview(recyclerview);
        // The six labels match onClick1 to onClick6 in order. Those clicks send the status values
        // "", "0", "1", "2", "3" and "6", and "" means all orders.
        list.add(getResources().getString(R.string.all));
        list.add(getResources().getString(R.string.dfk));
        list.add(getResources().getString(R.string.dps));
        list.add(getResources().getString(R.string.psz));
        list.add(getResources().getString(R.string.dpj));
        list.add(getResources().getString(R.string.ygb));
        mCityExpressOrderOrdertab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                // Every tab click starts again from page 1 so that pages of the old status are not
                // mixed in.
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
                // Example: with current_page 2, page 3 is requested with type 1, so its rows are
                // appended. Without more rows, or before any reply, the indicators are just
                // closed.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    orderSearchPost.page = currentInfo.result.current_page + 1;
                    orderSearchPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderSearchPost.page = 1;
                // Type 0 makes onSuccess rebuild the adapter, or show the placeholder if the list
                // is now empty.
                orderSearchPost.execute(context, false, 0);
            }
        });
        // Defaults for the first request: page 1, city-express delivery, all statuses.
        orderSearchPost.page = 1;
        orderSearchPost.distribution_type = "1";
        orderSearchPost.status = "";
    }

    //订单信息改变的回调
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        // The status filter is kept as it is, so the reload stays on the tab that is currently
        // selected.
        orderSearchPost.page = 1;
        orderSearchPost.execute(context, false);
    }

    @OnClick({R.id.city_express_order_shorder, R.id.city_express_order_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_express_order_shorder:
                startVerifyActivity(RefundReturnActivity.class);
                break;
            case R.id.city_express_order_search:
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("status", "2"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订单信息改变的回调
        EventBus.getDefault().unregister(this);
    }
}
