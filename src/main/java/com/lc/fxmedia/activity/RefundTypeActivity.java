/*
 * Shows one order item passed in the intent and lets the user pick a refund kind: refund only, or
 * return and refund. onAsyLayoutInit reads the RefundItemData extra, fills the product views and,
 * from the delivery type and the status string, shows one or both choice rows with a matching
 * message. onClick sets the isSend, isGet and type fields on that same item and hands it to
 * RefundActivity. Any OrderItem event on the default EventBus closes the screen while it is
 * registered, from onCreate to onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.RefundItemData;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundTypeActivity extends BaseActivity {
    @BindView(R.id.refund_type_goodiv)
    ImageView mRefundTypeGoodiv;
    @BindView(R.id.refund_type_goodtitle)
    TextView mRefundTypeGoodtitle;
    @BindView(R.id.refund_type_goodattr)
    TextView mRefundTypeGoodattr;
    @BindView(R.id.refund_type_goodprice)
    TextView mRefundTypeGoodprice;
    @BindView(R.id.refund_type_number)
    TextView mRefundTypeNumberTv;
    @BindView(R.id.refund_type_tk)
    RelativeLayout mRefundTypeTk;
    @BindView(R.id.refund_type_th)
    RelativeLayout mRefundTypeTh;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    /**
     * Read from the "refundItem" extra in onAsyLayoutInit; onClick changes its flags and forwards
     * it, so clicks rely on that init having run.
     */
    public RefundItemData orderRefundItem;
    public String status;
    /**
     * Copied from the item; the value 2 selects the branch of the status check that offers only
     * one choice row.
     */
    private int distribution_type;
    private int order_attach_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; between them any OrderItem event finishes this
        // screen.
        EventBus.getDefault().register(this);
        // View binding and data filling wait for onAsyLayoutInit, not this call.
        setContentViewAsy(R.layout.activity_refund_type);
    }

    @Subscribe
    public void onEvent(OrderItem item) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle state) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.xzfwlx));
        // Each row's first child is cast to ImageView before recoloring, so the layout must keep
        // an image as child 0 of both rows.
        ChangeUtils.setImageColor((ImageView) mRefundTypeTk.getChildAt(0));
        ChangeUtils.setImageColor((ImageView) mRefundTypeTh.getChildAt(0));


        orderRefundItem = (RefundItemData) getIntent().getSerializableExtra("refundItem");
        GlideLoader.getInstance().get(this, orderRefundItem.file, mRefundTypeGoodiv);
        mRefundTypeGoodtitle.setText(orderRefundItem.goods_name);
        mRefundTypeGoodattr.setText(orderRefundItem.attr);
        mRefundTypeGoodprice.setText(MoneyUtils.getYMoney(orderRefundItem.single_price));
        mRefundTypeNumberTv.setText("×" + orderRefundItem.quantity);


        status = orderRefundItem.status;
        distribution_type = orderRefundItem.distribution_type;
        Log.e("RefundTypeActivity status==", status);
        Log.e("RefundTypeActivity distribution_type==", distribution_type + "----");


        // With distribution_type 2, status "2" or "2.1" shows only the refund-only row; every
        // other status shows only the return row.
        if (distribution_type == 2) {
            if (status.equals("2.1") || status.equals("2")) {
                //仅退款
                mRefundTypeTh.setVisibility(View.GONE);
                mRefundTypeTk.setVisibility(View.VISIBLE);
                tv_msg.setText(R.string.wsdh2);
            } else  {
                //退货退款
                mRefundTypeTh.setVisibility(View.VISIBLE);
                mRefundTypeTk.setVisibility(View.GONE);
                tv_msg.setText(R.string.ysdh);
            }
        } else {
            // Otherwise status 1 or 1.1 offers refund only, while 2, 3 and 4 (with or without .1)
            // show both rows and differ only in the message; an unmatched status leaves the
            // layout's own visibility and text.
            if (status.equals("1.1") || status.equals("1")) {
                //仅退款
                mRefundTypeTh.setVisibility(View.GONE);
                mRefundTypeTk.setVisibility(View.VISIBLE);
                tv_msg.setText(R.string.wsdh2);
            } else if (status.equals("2.1") || status.equals("2")) {
                //退货退款或仅退款
                mRefundTypeTh.setVisibility(View.VISIBLE);
                mRefundTypeTk.setVisibility(View.VISIBLE);
                tv_msg.setText(R.string.wsdh2);
            } else if (status.equals("3.1") || status.equals("3")) {
                //退货退款或仅退款
                mRefundTypeTh.setVisibility(View.VISIBLE);
                mRefundTypeTk.setVisibility(View.VISIBLE);
                tv_msg.setText(R.string.wsdh);
            } else if (status.equals("4.1") || status.equals("4")) {
                //退货退款或仅退款
                mRefundTypeTh.setVisibility(View.VISIBLE);
                mRefundTypeTk.setVisibility(View.VISIBLE);
                tv_msg.setText(R.string.wsdh);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_type_tk:
                // Refund only: isSend is true for distribution_type 2 and for any status other
                // than 1 or 1.1, and isGet is false only for status 2 or 2.1; for example
                // distribution_type 1 with status "3" gives isSend true and isGet true.
                if (distribution_type == 2) {
                    orderRefundItem.isSend = true;
                } else {
                    if (status.equals("1.1") || status.equals("1")) {
                        orderRefundItem.isSend = false;
                    } else {
                        orderRefundItem.isSend = true;
                    }
                }
                if (status.equals("2.1") || status.equals("2")) {
                    orderRefundItem.isGet = false;
                } else {
                    orderRefundItem.isGet = true;
                }
                orderRefundItem.type = "1";
                startActivity(new Intent(context, RefundActivity.class).putExtra("refundItem", orderRefundItem));
                break;
            // Return and refund always sets both flags true and type "2".
            case R.id.refund_type_th:
                orderRefundItem.isSend = true;
                orderRefundItem.isGet = true;
                orderRefundItem.type = "2";
                startActivity(new Intent(context, RefundActivity.class).putExtra("refundItem", orderRefundItem));
                break;
        }
    }
}
