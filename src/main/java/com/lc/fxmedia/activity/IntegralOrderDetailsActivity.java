/*
 * Shows the details of one points order and drives its order bar. A title block, the goods line
 * and a delivery block are built from IntegralOrderDetailsInfo, and the latest response is kept in
 * currentInfo for the bar's actions. The order id comes from the intent and is set on
 * orderDetailsPost before the first request. Confirming receipt copies that id to confirmTakePost;
 * on success it posts an OrderItem event and reloads the details. The activity registers on the
 * default EventBus once the layout is ready, unregisters in onDestroy, and opens the logistics
 * screen when a LogisticsDetailEvent arrives.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.IntegralConfirmTakePost;
import com.lc.fxmedia.conn.IntegralOrderDetailsPost;
import com.lc.fxmedia.deleadapter.IntegralOrderExpressView;
import com.lc.fxmedia.deleadapter.IntegralOrderGoodView;
import com.lc.fxmedia.deleadapter.OrderTitleView;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.IntegralOrderDetailsInfo;
import com.lc.fxmedia.eventbus.LogisticsDetailEvent;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.LogisticsGoodItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralOrderDetailsActivity extends BaseActivity {
    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    OrderFunctionBar orderFunctionBar;

    private IntegralOrderDetailsPost orderDetailsPost = new IntegralOrderDetailsPost(new AsyCallBack<IntegralOrderDetailsInfo>() {
        @Override
        public void onSuccess(String toast, int what, IntegralOrderDetailsInfo info) throws Exception {
            if (info.code == 0) {
                // Kept for the logistics actions below, which read express and goods fields from
                // it. It stays null until the first successful load.
                currentInfo = info;
                // Status strings 5, 6 and 7 each pick a different set of buttons for the bar. Any
                // other status leaves the bar as it was.
                if ("5".equals(info.orderTitleItem.status)) {
                    orderFunctionBar.setType("7", "3", "0", "-1" + "");
                } else if ("6".equals(info.orderTitleItem.status)) {
                    orderFunctionBar.setType("2", "3", "0", "-1" + "");
                } else if ("7".equals(info.orderTitleItem.status)) {
                    orderFunctionBar.setType("9", "1", "0", "-1" + "");
                }
                // Only a response tagged what 0 rebuilds the list: the title view replaces the
                // list, then the goods and express views are appended in that order. Other
                // responses update only the order bar.
                if (what == 0) {
                    setList(new OrderTitleView(context, info.orderTitleItem));
                    addList(new IntegralOrderGoodView(context, info.goodItem));
                    addList(new IntegralOrderExpressView(context, info.orderExpressItem));
                }

            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private IntegralConfirmTakePost confirmTakePost = new IntegralConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            // The server message is shown whatever the result. Only code 0 notifies other screens
            // through OrderItem and reloads this order, so the bar follows the new status.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new OrderItem());
                orderDetailsPost.execute(context, false);
            }
        }
    });
    public IntegralOrderDetailsInfo currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_order_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.dhxq));
        // Registered once the layout is bound. onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        //初始化下拉刷新
        initRecyclerview(recyclerview);
        // Load more is off, and the load-more handler below only closes spinners, because the page
        // shows a single order.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderDetailsPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // Only onLogistics and onTake do anything. The other bar callbacks are empty, so those
        // buttons have no effect on this screen.
        orderFunctionBar.setOnOrderFunctionCallBack(new OrderFunctionBar.OnOrderFunctionCallBack() {
            @Override
            public void onDelete() {

            }

            @Override
            public void onCuiFahuo() {

            }

            @Override
            public void onDelivery() {

            }

            @Override
            public void onEvaluate() {

            }

            @Override
            public void onLookInvoice() {

            }

            @Override
            public void onPay() {

            }

            @Override
            public void onRefund() {

            }

            @Override
            public void onRefundDetails() {

            }

            @Override
            public void onPoorGoods() {

            }

            @Override
            public void onReplyInvoice() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void navigation() {

            }

            @Override
            public void onLogistics() {
                // Builds a one-item goods list for the logistics screen from the currently loaded
                // order.
                ArrayList<LogisticsGoodItem> list = new ArrayList<>();
                LogisticsGoodItem item = new LogisticsGoodItem();
                item.thumb = currentInfo.goodItem.thumb_img;
                item.title = currentInfo.goodItem.title;
                // With a cash price above zero, the label joins points and cash; for example,
                // integral 100 and price 9.9 give 100积分+¥9.9. Otherwise the label is ¥ followed by
                // the price string.
                if (!TextUtil.isNull(currentInfo.goodItem.price) && Float.valueOf(currentInfo.goodItem.price) > 0) {
                    item.price = currentInfo.goodItem.integral + "积分+¥" + currentInfo.goodItem.price;
                } else {
                    item.price =  "¥" + currentInfo.goodItem.price;
                }
                list.add(item);
                // Passes the express company and number from the title item, the goods list, the
                // order id, and the status marker integral.
                context.startActivity(new Intent(context, LogisticsDetailsActivity.class).putExtra("express_value", currentInfo.orderTitleItem.express_value).putExtra("express_number", currentInfo.orderTitleItem.express_number).putExtra("shop_goods", list).putExtra("integral_order_id", orderDetailsPost.integral_order_id).putExtra("status", "integral"));
            }

            @Override
            public void onTake() {
                // Copies the shown order's id, so the confirmation targets the same order the
                // screen displays.
                confirmTakePost.integral_order_id = orderDetailsPost.integral_order_id;
                confirmTakePost.execute(context, true);
            }

            @Override
            public void onYanChangsh() {

            }
        });

        orderDetailsPost.integral_order_id = getIntent().getStringExtra("integral_order_id");
        orderDetailsPost.execute(context, true);
    }

    @Subscribe
    public void onEventDetail(LogisticsDetailEvent event) {
        // Unlike onLogistics, this path sends no shop_goods list. It reads currentInfo, which is
        // set only after a successful load.
        context.startActivity(new Intent(context, LogisticsDetailsActivity.class).putExtra("express_value", currentInfo.orderTitleItem.express_value).putExtra("express_number", currentInfo.orderTitleItem.express_number).putExtra("integral_order_id", orderDetailsPost.integral_order_id).putExtra("status", "integral"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later events no longer reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
