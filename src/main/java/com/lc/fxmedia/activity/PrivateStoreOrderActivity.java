/*
 * Lists a store's self-pickup orders, filtered by five tabs, with pull-to-refresh and paged
 * loading. Every fetch goes through the single orderSearchPost request: tab callbacks, refresh,
 * load-more and the OrderItem event each set its page, status and distribution_type before
 * executing. The shared success callback either rebuilds the adapter (type 0) or appends a page
 * (other types). The status and distribution_type fields remember the active filter so an
 * event-triggered reload repeats it, while currentInfo holds the last successful response and
 * decides the next page number and whether more pages exist.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CuiFahuoPost;
import com.lc.fxmedia.conn.OrderSearchPost;
import com.lc.fxmedia.conn.YanChangfahuoPost;
import com.lc.fxmedia.deleadapter.MyOrderAdapter;
import com.lc.fxmedia.entity.OrderListBean;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.im.entity.ChangeAddressEntity;
import com.lc.fxmedia.im.entity.YanchangShouhuoEntity;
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

public class PrivateStoreOrderActivity extends BaseActivity {

    TextView mShorder;
    ImageView mSearch;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    OrderFiveTabBar mCityExpressOrderOrdertab;

    /**
     * Last successful response; while it is null, load-more only stops the spinners.
     */
    public OrderListBean currentInfo;
    /**
     * Tab labels in order; their positions match onClick1..onClick5 and the state values in the
     * switch below.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Current filter values, copied into the request whenever a reload must keep the selected tab.
     */
    private String status = "";
    private String distribution_type = "";
    /**
     * Created on each first-page success; null until then.
     */
    private MyOrderAdapter myOrderAdapter;
    private String store_type = "";
    public OrderSearchPost orderSearchPost = new OrderSearchPost(new AsyCallBack<OrderListBean>() {

        @Override
        public void onSuccess(String toast, int type, OrderListBean info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // More pages exist while total exceeds the rows shown so far: total 25, page 2,
                // per_page 10 gives 25 > 20, so load-more stays on; at page 3 the test is 25 > 30,
                // false, and load-more is disabled.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Pull-to-refresh is disabled when the filter returns no orders at all.
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);

                // Type 0, as passed by onRefresh, replaces the list; load-more passes 1 and
                // appends.
                if (type == 0) {
                    clearAdapter();
                    // An empty first page shows a placeholder with the no-order image and texts
                    // instead of a list.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "0";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(com.lc.fxmedia.R.string.no_order);
                        asyList.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, OrderSearchPost.class, asyList);
                    } else {
                        // A new adapter is built for each first page and given the request's
                        // status at that moment.
                        myOrderAdapter = new MyOrderAdapter(PrivateStoreOrderActivity.this, info.result.data, getViewPool(), orderSearchPost.status);
                        myOrderAdapter.setmOnEventListener(new MyOrderAdapter.OnEventListener() {
                            @Override
                            public void onCuifahuo(String order_attach_id) {
                                // The request carries only the order_attach_id, with goods_id sent
                                // empty; both result branches show the server message.
                                CuiFahuoPost cuiFahuoPost = new CuiFahuoPost(new AsyCallBack<ChangeAddressEntity>() {
                                    @Override
                                    public void onEnd(String toast, int type) throws Exception {

                                    }

                                    @Override
                                    public void onSuccess(String toast, int type, ChangeAddressEntity changeAddressEntity) throws Exception {
                                        if (changeAddressEntity.code.equals("0")) {
                                            Toast.makeText(PrivateStoreOrderActivity.this, changeAddressEntity.message, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(PrivateStoreOrderActivity.this, changeAddressEntity.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                cuiFahuoPost.order_attach_id = order_attach_id;
                                cuiFahuoPost.goods_id = "";
                                cuiFahuoPost.execute(false);
                            }

                            @Override
                            public void onYanchishouhuo(String order_attach_id) {
                                // Same pattern as onCuifahuo: order_attach_id is set, goods_id is
                                // empty, and the server message is shown whatever the code.
                                YanChangfahuoPost changfahuoPost = new YanChangfahuoPost(new AsyCallBack<YanchangShouhuoEntity>() {
                                    @Override
                                    public void onEnd(String toast, int type) throws Exception {

                                    }

                                    @Override
                                    public void onSuccess(String toast, int type, YanchangShouhuoEntity yanchangShouhuoEntity) throws Exception {
                                        if (yanchangShouhuoEntity.code.equals("0")) {
                                            Toast.makeText(PrivateStoreOrderActivity.this, yanchangShouhuoEntity.message, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(PrivateStoreOrderActivity.this, yanchangShouhuoEntity.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                changfahuoPost.order_attach_id = order_attach_id;
                                changfahuoPost.goods_id = "";
                                changfahuoPost.execute(false);
                            }
                        });
                        setList(myOrderAdapter);
                    }
                } else {
                    // Appending assumes a first page has already created myOrderAdapter; the new
                    // rows go after the existing ones.
                    myOrderAdapter.orderList.addAll(info.result.data);
                    myOrderAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped here because the same request serves both refresh and
            // load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.private_store_express_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Without a non-empty store_type extra, the request keeps whatever store_type it already
        // has.
        store_type = getIntent().getStringExtra("store_type");
        if (!TextUtils.isEmpty(store_type)) {
            orderSearchPost.store_type = store_type;
        }

        setTitleName(getResources().getString(R.string.mdztdd));
        // Views must be bound before initRecyclerview and the tab bar setup below use them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerview);
        list.add(getResources().getString(R.string.all));
        list.add(getResources().getString(R.string.dfk));
        list.add(getResources().getString(R.string.ygb));
        list.add(getResources().getString(R.string.dzt));
        list.add(getResources().getString(R.string.dpj));
        // Each tab callback resets to page 1, stores its filter both in the fields and on the
        // request, then fetches; onClick6 is left empty.
        mCityExpressOrderOrdertab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                orderSearchPost.page = 1;
                status = "";
                distribution_type = "0";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick2() {
                orderSearchPost.page = 1;
                status = "0";
                distribution_type = "0";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick3() {
                orderSearchPost.page = 1;
                // The third tab combines two statuses and three distribution types as
                // comma-separated lists.
                status = "1,2";
                distribution_type = "1,3,4";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick4() {
                orderSearchPost.page = 1;
                status = "2";
                distribution_type = "2";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick5() {
                orderSearchPost.page = 1;
                status = "3";
                distribution_type = "0";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                orderSearchPost.execute(true);
            }

            @Override
            public void onClick6() {
            }
        });

        // state picks the initially selected tab, and is 0 when the extra is absent.
        int state = getIntent().getIntExtra("state", 0);
        mCityExpressOrderOrdertab.initTab(list, state);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentInfo != null) {
                    // Same page test as in onSuccess: with current_page 3, per_page 10 and total
                    // 30, 30 > 30 is false, so no request is sent and the spinners are stopped.
                    if (currentInfo.result.total > (currentInfo.result.current_page * currentInfo.result.per_page)) {
                        orderSearchPost.page = currentInfo.result.current_page + 1;
                        // Type 1 sends the response to the append branch.
                        orderSearchPost.execute(context, false, 1);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 with type 0, which rebuilds the adapter.
                orderSearchPost.page = 1;
                orderSearchPost.execute(context, false, 0);
            }
        });
        orderSearchPost.page = 1;

        // Preset the filter matching the initially selected tab
        switch (state) {
            // These pairs must stay in step with onClick1..onClick5; no request is sent here, the
            // values only set the filter that later reloads use.
            case 0:
                status = "";
                distribution_type = "0";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                break;
            case 1:
                status = "0";
                distribution_type = "0";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                break;
            case 2:
                status = "1,2";
                distribution_type = "1,3,4";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                break;
            case 3:
                status = "2";
                distribution_type = "2";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                break;
            case 4:
                status = "3";
                distribution_type = "0";
                orderSearchPost.status = status;
                orderSearchPost.distribution_type = distribution_type;
                break;
            // An unknown state keeps status and distribution_type at their empty initial values.
            default:
                break;
        }
    }

    /**
     * Runs on the posting thread. An OrderItem event reloads page 1 with the remembered filter;
     * tab_pos 4 first reselects the fifth tab.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        if (orderItem.tab_pos == 4) {
            mCityExpressOrderOrdertab.initTab(list, 4);
        }
        orderSearchPost.page = 1;
        orderSearchPost.status = status;
        orderSearchPost.distribution_type = distribution_type;
        orderSearchPost.execute(context, false);
    }

    /**
     * Click handler wired by the view binding: mShorder opens RefundReturnActivity through
     * startVerifyActivity, and the search icon opens SearchOrderActivity with status "3".
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.private_store_order_shorder:
                startVerifyActivity(com.lc.fxmedia.activity.RefundReturnActivity.class);
                break;
            case R.id.private_store_order_search:
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("status", "3"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit so the destroyed activity no longer
        // receives OrderItem events.
        EventBus.getDefault().unregister(this);
    }
}
