/*
 * Shows one points-exchange item with its delivery address and places the exchange order.
 * exchangePost loads the item by the id from the intent on start and on each refresh; its result
 * is shared with both list adapters and sets payType from the price. onClick then sends one of two
 * orders: a points-only order that opens the points record screen and closes this and the detail
 * screen, or a points-plus-money order whose number goes to the cashier screen along with the
 * loaded price.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ExchangeGoodPost;
import com.lc.fxmedia.conn.ExchangePost;
import com.lc.fxmedia.conn.PriceExchangeGoodPost;
import com.lc.fxmedia.deleadapter.ExchangeGoodAdapter;
import com.lc.fxmedia.deleadapter.OrderConfirmAddressAdapter;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.IntegralBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BaseActivity {

    TextView mTitleName;
    TextView integral;
    TextView exchange;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    public OrderConfirmAddressAdapter confirmAddressAdapter;
    public ExchangeGoodAdapter exchangeGoodAdapter;
    public VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter adapter;
    public Address address;
    /**
     * Last successful load; the paid branch of onClick and the paid order's callback read it, so
     * they rely on a load having succeeded.
     */
    public ExchangePost.Info currentInfo;
    /**
     * 0 means points only and 1 means points plus money; it is set from the loaded price.
     */
    public int payType = 0;
    public ExchangePost exchangePost = new ExchangePost(new AsyCallBack<ExchangePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ExchangePost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // The address adapter keeps the whole info, and onClick reads the delivery address
                // from it.
                confirmAddressAdapter.address = info;
                exchangeGoodAdapter.currentInfo = info;
                adapter.notifyDataSetChanged();
                // A missing or zero price such as "0.00" keeps payType 0; a price of "9.9" with
                // 100 points sets payType 1 and shows "消耗积分: 100积分+ ¥9.9".
                if (!TextUtil.isNull(info.price) && Float.valueOf(info.price) != 0) {
                    payType = 1;
                    integral.setText("消耗积分: " + info.integral + "积分+ ¥" + info.price);
                } else {
                    payType = 0;
                    integral.setText("消耗积分: " + info.integral);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private ExchangeGoodPost exchangeGoodPost = new ExchangeGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // On success, posts IntegralBean(4), opens the points record screen and closes
                // both this screen and the item detail screen.
                EventBus.getDefault().post(new IntegralBean(4));
                setBroad(1);
                startVerifyActivity(IntegralRecordActivity.class);
                ActivityStack.finishActivity(ExchangeActivity.class);
                ActivityStack.finishActivity(IntegralGoodDetailsActivity.class);
            }
        }
    });

    private PriceExchangeGoodPost priceExchangeGoodPost = new PriceExchangeGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {

            // Takes the order number from this response and the price from the last loaded info.
            // A nonzero code shows the server message instead.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            startActivity(new Intent(context, JfShouYinActivity.class)
                    .putExtra("order_number", info.data.order_number)
                    .putExtra("price", currentInfo.price)
            );

        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_exchange_good);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.dhsp));
        virtualLayoutManager = new VirtualLayoutManager(context);
        recyclerview.setLayoutManager(virtualLayoutManager);
        smartRefreshLayout.setEnableLoadMore(false);
        adapter = new DelegateAdapter(virtualLayoutManager);

        // 设置线程复用池(最大复用个数)
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool shared by the delegate
        // adapters.
        viewPool.setMaxRecycledViews(0, 10);

        // Both adapters are built before any data arrives and get the info later in onSuccess; the
        // address adapter is added first, so it sits above the item.
        adapter.addAdapter(confirmAddressAdapter = new OrderConfirmAddressAdapter(context, currentInfo));
        adapter.addAdapter(exchangeGoodAdapter = new ExchangeGoodAdapter(context, currentInfo));

        recyclerview.setAdapter(adapter);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled for this single-item page; if it fires anyway, both
                // indicators are closed at once.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads with the integral_id set below, passing false where the first
                // load passes true.
                exchangePost.execute(context, false);
            }
        });
        ChangeUtils.setTextColor(integral);
        ChangeUtils.setViewBackground(exchange);
        // The id must be set before the first execute, because refresh and the points-only order
        // both reuse it.
        exchangePost.integral_id = getIntent().getStringExtra("integral_order_id");
        exchangePost.execute(context, true);
    }


    public void onClick() {

        // With no loaded info in the adapter the click does nothing; with info but no address the
        // user is asked to add one.
        if (confirmAddressAdapter.address == null) {
            return;
        }
        if (confirmAddressAdapter.address.address == null) {
            ToastUtils.showShort("请添加收货地址");
            return;
        }
        // Points-only order: copies the address from the adapter's info, fixes the quantity at "1"
        // and from at "4", and turns lat and lng into strings.
        if (payType == 0) {
            exchangeGoodPost.integral_id = exchangePost.integral_id;
            exchangeGoodPost.number = "1";
            exchangeGoodPost.province = confirmAddressAdapter.address.address.province;

            exchangeGoodPost.city = confirmAddressAdapter.address.address.city;
            exchangeGoodPost.area = confirmAddressAdapter.address.address.area;
            exchangeGoodPost.street = confirmAddressAdapter.address.address.street;//街道
            exchangeGoodPost.address = confirmAddressAdapter.address.address.address;
            exchangeGoodPost.name = confirmAddressAdapter.address.address.name;
            exchangeGoodPost.phone = confirmAddressAdapter.address.address.phone;
            exchangeGoodPost.from = "4";
            exchangeGoodPost.lat = confirmAddressAdapter.address.address.lat + "";
            exchangeGoodPost.lng = confirmAddressAdapter.address.address.lng + "";
            exchangeGoodPost.execute(context, true);
        } else {
            // Points-plus-money order: takes the item id and the address from currentInfo instead,
            // and its callback opens the cashier screen.
            priceExchangeGoodPost.integral_id = currentInfo.id;
            priceExchangeGoodPost.number = "1";
            priceExchangeGoodPost.province = currentInfo.address.province;
            priceExchangeGoodPost.city = currentInfo.address.city;
            priceExchangeGoodPost.area = currentInfo.address.area;
            priceExchangeGoodPost.street = currentInfo.address.street;
            priceExchangeGoodPost.address = currentInfo.address.address;
            priceExchangeGoodPost.lat = currentInfo.address.lat + "";
            priceExchangeGoodPost.lng = currentInfo.address.lng + "";
            priceExchangeGoodPost.name = currentInfo.address.name;
            priceExchangeGoodPost.phone = currentInfo.address.phone;
            priceExchangeGoodPost.from = "4";
            priceExchangeGoodPost.execute();
        }
    }

}
