/*
 * Shows the details of one offline order. The id from the launching intent goes into an
 * OrderUnderDetailsPost, whose callback builds the screen's rows from the answer and keeps the
 * answer in currentInfo. Pull-to-refresh repeats the same request. An UnderOrderInfo posted on the
 * EventBus opens the seller's shop, and a granted permission request with code 102 opens the
 * dialer. The bus registration in onAsyLayoutInit is paired with the unregistration in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrderUnderDetailsPost;
import com.lc.fxmedia.deleadapter.InstructionsOrderMoneyView;
import com.lc.fxmedia.deleadapter.InstructionsOrderTitleView;
import com.lc.fxmedia.deleadapter.OrderExpressView;
import com.lc.fxmedia.deleadapter.OrderShopView;
import com.lc.fxmedia.entity.UnderOrderInfo;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预售（线下）订单详情：extra "integral_order_id" is the order_attach_id. Shows the header, the shop,
 * the money breakdown with the call / contact buttons, and the order number and time.
 */
public class InstructionsOrderDetailsActivity extends BaseActivity {

    @BoundView(R.id.instructions_order_details_rec)
    MyRecyclerview recyclerview;
    @BoundView(R.id.instructions_order_details_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The last order loaded successfully; it stays null until the first answer arrives and keeps
     * its old value when a refresh fails.
     */
    public UnderOrderInfo currentInfo;

    private final OrderUnderDetailsPost orderUnderDetailsPost = new OrderUnderDetailsPost(new AsyCallBack<UnderOrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, UnderOrderInfo info) throws Exception {
            // The parser gives null for a failed answer.
            if (info == null) {
                ToastUtils.showShort(orderUnderDetailsPost.TOAST);
                return;
            }
            currentInfo = info;
            // The title row goes through setList and the others through addList, and notifyDate
            // runs after all of them; the shop row is left out when the order has no shop item.
            setList(new InstructionsOrderTitleView(context));
            if (info.orderShopItem != null) {
                addList(new OrderShopView(context, info.orderShopItem));
            }
            addList(new InstructionsOrderMoneyView(context, info.moneyItem, info));
            addList(new OrderExpressView(context, info.orderExpressItem));
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The refresh spinner stops whether the request succeeded or not, so a failed
            // pull-to-refresh still ends.
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_instructions_order_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Any UnderOrderInfo posted on the default bus while this activity is registered reaches
        // onEvent, not just posts about this order.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.ddxq));
        initRecyclerview(recyclerview);
        // There is one detail record, so load-more is off and a pull-down only reruns the request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderUnderDetailsPost.execute(context, false);
            }
        });
        // order_attach_id must be set before the first execute; later refreshes reuse the same
        // value.
        orderUnderDetailsPost.order_attach_id = getIntent().getStringExtra("integral_order_id");
        orderUnderDetailsPost.execute(context, true);
    }

    /**
     * 联系卖家 (posted by the money row): opens the shop, whose page has the customer-service chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnderOrderInfo info) {
        if (info.orderShopItem != null) {
            startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", info.orderShopItem.shop_id));
        } else {
            ToastUtils.showShort("暂无卖家信息");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen lets it invoke the @PermissionSuccess method below when
        // request 102 is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 拨打平台电话, once the money row's call permission request (102) is granted.
     */
    @PermissionSuccess(requestCode = 102)
    public void callContactPhone() {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed to start it; the
        // number is read from the stored contact preference.
        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + BaseApplication.basePreferences.readContact())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
