/*
 * Shows one order's details as a pull-to-refresh list of section views built from a server
 * response, with an action bar whose buttons cancel, delete, confirm receipt, pay, open invoice,
 * logistics or map screens, and dial a phone number. The order id comes from the
 * "integral_order_id" intent extra and is stored on orderDetailsGet. The cancel, delete and
 * confirm requests copy that id before they run. Their success callbacks post an OrderItem event,
 * which this activity also receives and answers with a re-fetch. Phone calls go through a
 * CALL_PHONE permission request with code 101.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ConfirmTakeGet;
import com.lc.fxmedia.conn.DeleteOrderGet;
import com.lc.fxmedia.conn.NoPayCancelOrderGet;
import com.lc.fxmedia.conn.OrderDetailsGet;
import com.lc.fxmedia.conn.ShareTriggerRebatePost;
import com.lc.fxmedia.deleadapter.CollageLineView;
import com.lc.fxmedia.deleadapter.CutLineView;
import com.lc.fxmedia.deleadapter.OrderDetailShopView;
import com.lc.fxmedia.deleadapter.OrderDetailsGoodView;
import com.lc.fxmedia.deleadapter.OrderDetailsJfView;
import com.lc.fxmedia.deleadapter.OrderDetailsMoneyView;
import com.lc.fxmedia.deleadapter.OrderExpressView;
import com.lc.fxmedia.deleadapter.OrderTitleFrightView;
import com.lc.fxmedia.deleadapter.PrivateStoreView;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.OrderDetailsInfo;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.eventbus.OrderDetailRefresh;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.OrderDetailsJfItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderDetailFunctionBar;
import com.lc.fxmedia.view.OrderFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailsActivity extends BaseActivity {
    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    OrderDetailFunctionBar orderFunctionBar;

    /**
     * Replaced at the start of every successful details fetch. onLookInvoice and navigation read
     * it; they are only wired up after a success, so it is non-null by the time they run.
     */
    OrderDetailsInfo currentInfo;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not available here; binding and the first fetch happen in onAsyLayoutInit once
        // the layout is inflated.
        setContentViewAsy(R.layout.activity_city_express_orderdetails);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Fills mTitleName, recyclerview, smartRefreshLayout and orderFunctionBar through
        // MyOrderDetailsActivity_ViewBinding, so it must come before any of those fields is used
        // below.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Falls back to the R.string.ddxq resource when the extra is missing or empty.
        setTitleName(TextUtils.isEmpty(title) ? getResources().getString(R.string.ddxq) : title);
        // Registered before the first fetch so OrderItem and phone events are received from the
        // start; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerview);
        // The details are a single page; only pull-to-refresh is used, and it re-runs the same
        // details request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderDetailsGet.execute();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only closes both indicators, so a stray load-more gesture cannot leave a spinner
                // running.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // Must be set before the first execute, because every later request and screen launch
        // reads the id from orderDetailsGet.
        orderDetailsGet.order_attach_id = getIntent().getStringExtra("integral_order_id");
        orderDetailsGet.execute();
    }

    /**
     * Cancels an unpaid order. With code 0 it re-fetches directly, and the OrderItem post triggers
     * event(OrderItem) here as well, so a successful cancel fetches the details twice.
     */
    public NoPayCancelOrderGet noPayCancelOrderGet = new NoPayCancelOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderDetailsGet.execute();
            }
            EventBus.getDefault().post(new OrderItem());
        }
    });

    /**
     * POSTING runs on whichever thread posts the event, here the request callback's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void event(OrderItem refresh) {
        orderDetailsGet.execute(false);
    }

    /**
     * OrderItem is posted before finishing so other subscribers hear of the change; the screen
     * only closes when the server returns code 0.
     */
    public DeleteOrderGet deleteOrderGet = new DeleteOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            EventBus.getDefault().post(new OrderItem());
            if (info.code == 0) {
                finish();
            }
        }
    });

    private ShareTriggerRebatePost triggerRebatePost = new ShareTriggerRebatePost(new AsyCallBack<ShareTriggerRebatePost.Bean>() {
        @Override
        public void onSuccess(String toast, int type, ShareTriggerRebatePost.Bean bean) throws Exception {

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
        }
    });

    /**
     * Shared by onTake and onDelivery; both set the same order id and run the same request.
     */
    public ConfirmTakeGet confirmTakeGet = new ConfirmTakeGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderDetailsGet.execute();
            }
            EventBus.getDefault().post(new OrderItem());
        }
    });

    public OrderDetailsGet orderDetailsGet = new OrderDetailsGet(new AsyCallBack<OrderDetailsInfo>() {
        @Override
        public void onSuccess(String toast, int type, final OrderDetailsInfo info) throws Exception {
            currentInfo = info;
            // A first goods item in status "2.2" overrides the order status for the bar. For
            // example, an order in "2" whose first item is "2.2" gives the bar "2.2". This
            // requires aList to be non-null.
            if (info.aList.size() > 0 && info.aList.get(0).status.equals("2.2")) {
                orderFunctionBar.setType("2.2", info.type, "0", info.is_invoice);
            } else {
                orderFunctionBar.setType(info.status, info.type, "0", info.is_invoice);
            }
            if (info.orderTitleFrightItem != null) {
                // Sections are added in the order of these calls, so changing their order changes
                // the on-screen order of the list.
                setList(new OrderTitleFrightView(context, info.orderTitleFrightItem, orderDetailsGet.order_attach_id));
            }
            if (info.privateStoreItem != null) {
                setList(new PrivateStoreView(context, info.privateStoreItem));
            }
            if (info.collageLineItem != null) {
                addList(new CollageLineView(context, info.collageLineItem));
            }
            // The cut-line section is hidden while status is "0", the only status from which
            // onCancel sends a cancel request.
            if (!info.status.equals("0")) {
                if (info.cutLineItem != null) {
                    addList(new CutLineView(context, info.cutLineItem));
                }
            }
            if (info.infoOrderShopItem != null) {
                addList(new OrderDetailShopView(context, info.infoOrderShopItem));
            }
            if (info.aList.size() > 0) {
                addList(new OrderDetailsGoodView(context, info.aList, info.collageLineItem, info.status, info.change_address, info.order_attach_id));
            }
            if (info.jfItem != null) {
                addList(new OrderDetailsJfView(context, info.jfItem, info));
            }
            if (info.moneyItem != null) {
                addList(new OrderDetailsMoneyView(context, info.moneyItem, info));
            }
            if (info.orderExpressItem != null) {
                addList(new OrderExpressView(context, info.orderExpressItem));
            }
            // A new listener is set on every successful fetch, so the callbacks capture the latest
            // info object.
            orderFunctionBar.setOnOrderFunctionCallBack(new OrderFunctionBar.OnOrderFunctionCallBack() {
                @Override
                public void onCancel() {
                    //取消订单
                    if ("0".equals(info.status)) {
                        // Cancelling is ignored unless the order status is "0".
                        noPayCancelOrderGet.order_attach_id = orderDetailsGet.order_attach_id;
                        noPayCancelOrderGet.execute(context);
                    }
                }

                @Override
                public void onRefund() {
                }

                @Override
                public void onPoorGoods() {
                }

                @Override
                public void onLogistics() {
                    // Type "1" opens the same-city order screen with just the id. Any other type
                    // opens the logistics screen with the express fields and an empty goods list.
                    if (info.type.equals("1")) {
                        //同城订单
                        context.startActivity(new Intent(context, OneCityOrderDetailsActivity.class)
                                .putExtra("order_attach_id", orderDetailsGet.order_attach_id));
                    } else {
                        ArrayList goodsInfos = new ArrayList<>();
                        context.startActivity(
                                new Intent(context, LogisticsDetailsActivity.class)
                                        .putExtra("express_value", info.express_value)
                                        .putExtra("express_number", info.express_number)
                                        .putExtra("integral_order_id", orderDetailsGet.order_attach_id)
                                        .putExtra("status", "order")
                                        .putExtra("shop_goods", goodsInfos));
                    }
                }

                @Override
                public void onCuiFahuo() {

                }

                @Override
                public void onTake() {
                    //确定收货
                    confirmTakeGet.order_attach_id = orderDetailsGet.order_attach_id;
                    confirmTakeGet.execute(context);
                }

                @Override
                public void onEvaluate() {
                    // 评价
                    if (info.infoOrderShopItem != null) {
                        // Needs the shop item; the cast requires aList's runtime list type to
                        // implement Serializable, or it throws ClassCastException.
                        context.startActivity(new Intent(context, EvaluateActivity.class)
                                .putExtra("rider_id", info.rider_id)
                                .putExtra("shop", info.infoOrderShopItem)
                                .putExtra("good", (Serializable) info.aList));
                    }
                }

                @Override
                public void onLookInvoice() {
                    startActivity(new Intent(context, InvoiceDetailsActivity.class)
                            .putExtra("order_attach_id", orderDetailsGet.order_attach_id)
                            .putExtra("status", currentInfo.status));

                }

                @Override
                public void onRefundDetails() {

                }

                // Reads info.moneyItem.order_type and info.orderTitleFrightItem.order_attach_id,
                // so both must be non-null when the pay button is pressed.
                @Override
                public void onPay() {
                    //立即支付
                    ShouYinActivity.StartActivity(context, "1", info.order_attach_number, "", info.subtotal_price, info.moneyItem.order_type, "0", "2", info.orderTitleFrightItem.order_attach_id);
                }

                @Override
                public void onDelete() {
                    //删除订单
                    if ("-1".equals(info.status) || "3".equals(info.status) || "4".equals(info.status)) {
                        // Deletion is only sent for statuses "-1", "3" or "4"; any other status
                        // does nothing.
                        deleteOrderGet.order_attach_id = orderDetailsGet.order_attach_id;
                        deleteOrderGet.execute(context);
                    }
                }

                @Override
                public void navigation() {
                    // Uses currentInfo rather than the captured info for the pickup coordinates,
                    // address and store name.
                    StoreAMapActivity.launchActivity(context, currentInfo.take_lat, currentInfo.take_lng, currentInfo.address_address, currentInfo.store_name);
                }

                @Override
                public void onDelivery() {
                    //送货上门
                    confirmTakeGet.order_attach_id = orderDetailsGet.order_attach_id;
                    // Home delivery sends the same confirm-receipt request as onTake.
                    confirmTakeGet.execute(context);
                }

                @Override
                public void onYanChangsh() {
                }

                @Override
                public void onReplyInvoice() {
                }
            });
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // Shows the failure text passed to the callback.
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops the pull-to-refresh animation that onRefresh started.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Written by either phone event handler and read by callPhone once the permission is granted.
     */
    public String phone;

    /**
     * If TextUtil.isNull finds no number, a toast is shown instead of a permission request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(OrderDetailsJfItem refundItem) {
        phone = refundItem.phone;
        if (!TextUtil.isNull(phone)) {
            PermissionGen.with(this)
                    .addRequestCode(101)
                    .permissions(
                            Manifest.permission.CALL_PHONE
                    )
                    .request();
        } else {
            ToastUtils.showShort("该店铺未设置联系电话");
        }
    }

    /**
     * Only CALL_PHONE events are handled, and here the number is not checked for emptiness before
     * requesting permission.
     */
    @Subscribe
    public void onEvent(DefaultEvent<?> msg) {
        if (msg.code == EventCode.CALL_PHONE) {
            phone = (String) msg.obj;
            PermissionGen.with(this)
                    .addRequestCode(101)
                    .permissions(
                            Manifest.permission.CALL_PHONE
                    )
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen lets it call the @PermissionSuccess method whose request
        // code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 101)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @PermissionSuccess(requestCode = 102)
    public void callContactPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Takes the number from BaseApplication.basePreferences.readContact() instead of the phone
        // field.
        Uri data = Uri.parse("tel:" + BaseApplication.basePreferences.readContact());
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAsyLayoutInit so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRefreshPosEvent(OrderDetailRefresh refresh) {
        // Re-fetches only when the position text equals "success"; getPosition must not return
        // null.
        if (refresh.getPosition().equals("success")) {
            orderDetailsGet.execute();
        }
    }
}
