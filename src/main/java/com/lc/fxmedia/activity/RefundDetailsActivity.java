/*
 * Shows the progress of a refund as a list of sections built from one server response, and offers
 * ways to reach the seller, online service or the platform. The order goods id comes from the
 * "integral_order_id" extra; the request runs on creation, on pull-to-refresh and whenever an
 * OrderItem event is posted. Each response replaces the seller phone and the stored details that
 * the click handler reads. Phone buttons request the call permission first, and dialing happens in
 * the methods PermissionGen calls when the matching request code is granted.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RefundDetailsGet;
import com.lc.fxmedia.deleadapter.AmendApplicationView;
import com.lc.fxmedia.deleadapter.RefundDetailAddressView;
import com.lc.fxmedia.deleadapter.RefundDetailBottomView;
import com.lc.fxmedia.deleadapter.RefundDetailExpressView;
import com.lc.fxmedia.deleadapter.RefundDetailExstateView;
import com.lc.fxmedia.deleadapter.RefundDetailFailView;
import com.lc.fxmedia.deleadapter.RefundDetailMoneyView;
import com.lc.fxmedia.deleadapter.RefundDetailTitleView;
import com.lc.fxmedia.deleadapter.RevokeAndChangeView;
import com.lc.fxmedia.entity.RefundDetailInfo;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailsActivity extends BaseActivity {
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mRefundDetailBddh;
    LinearLayout mRefundDetailLxkf;
    LinearLayout mRefundDetailZxpt;
    TextView mTitleName;
    /**
     * Seller phone from the latest details response; empty until one arrives.
     */
    public String shop_id;
    public String phone;
    /**
     * Platform contact number read from preferences once at creation.
     */
    private String contactPhone;
    /**
     * Latest details response; null until the first success, so the service button shows a toast
     * until then.
     */
    private RefundDetailInfo currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        ButterKnife.bind(RefundDetailsActivity.this);
        setTitleName(getResources().getString(R.string.tkxq));
        // Registration lets onEvent reload after a refund is submitted; onDestroy unregisters it.
        EventBus.getDefault().register(RefundDetailsActivity.this);
        contactPhone = BaseApplication.basePreferences.readContact();
        initRecyclerview(recyclerview);
        // Only pull-to-refresh is enabled; the list is a single page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reuses the id set below, since a refresh can only start after onCreate has
                // finished.
                refundDetailsGet.execute();
            }
        });
        refundDetailsGet.order_goods_id = getIntent().getStringExtra("integral_order_id");
        refundDetailsGet.execute();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        refundDetailsGet.execute(context, false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(RefundDetailsActivity.this);
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_detail_bddh:
                // The seller number is checked before asking for permission; a granted code 103
                // leads to callPhone.
                if (!TextUtils.isEmpty(phone))
                    PermissionGen.with(RefundDetailsActivity.this)
                            .addRequestCode(103)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request();
                else {
                    ToastUtils.showShort("暂无卖家电话");
                }
                break;
            case R.id.refund_detail_lxkf:

                // Online service opens only when the latest details report customer_service_status
                // 1.
                if (currentInfo != null && currentInfo.customer_service_status == 1) {
                    WebActivity.startActivitys(this, "在线客服", currentInfo.customer_service_url);
                } else {
                    ToastUtils.showShort("商家还未开通在线客服");
                }
                break;
            case R.id.refund_detail_zxpt:
                // A granted code 104 leads to callContactPhone, which dials the platform number.
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtils.showShort("暂无客服电话");
                } else {
                    PermissionGen.with(RefundDetailsActivity.this)
                            .addRequestCode(104)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(RefundDetailsActivity.this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @PermissionSuccess(requestCode = 104)
    public void callContactPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + contactPhone);
        intent.setData(data);
        startActivity(intent);
    }

    //退款详情
    public RefundDetailsGet refundDetailsGet = new RefundDetailsGet(new AsyCallBack<RefundDetailInfo>() {
                @Override
                public void onSuccess(String toast, int type, RefundDetailInfo info) throws Exception {
                    // Stores the response so the click handler sees the current phone and service
                    // settings.
                    currentInfo = info;
                    phone = info.phone;
                    // The title section goes through setList and the rest through addList, in this
                    // fixed order, each added only when its item is present.
                    setList(new RefundDetailTitleView(context, info.refundDetailTitleItem));
                    if (info.addressItem != null) {
                        addList(new RefundDetailAddressView(context, info.addressItem));
                    }
                    if (info.revokeAndChangeItem != null) {
                        addList(new RevokeAndChangeView(context, info.revokeAndChangeItem));
                    }
                    if (info.moneyItem != null) {
                        addList(new RefundDetailMoneyView(context, info.moneyItem));
                    }
                    if (info.expressItem != null) {
                        addList(new RefundDetailExpressView(context, info.expressItem));
                    }
                    if (info.exstateItem != null) {
                        addList(new RefundDetailExstateView(context, info.exstateItem));
                    }
                    if (info.failItem != null) {
                        addList(new RefundDetailFailView(context, info.failItem));
                    }
                    if (info.amendApplicationItem != null) {
                        addList(new AmendApplicationView(context, info.amendApplicationItem));
                    }
                    if (info.bottomItem != null) {
                        addList(new RefundDetailBottomView(context, info.bottomItem));
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    // Stops both refresh indicators when the request ends, so the pull-to-refresh
                    // spinner does not keep running.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
    );
}
