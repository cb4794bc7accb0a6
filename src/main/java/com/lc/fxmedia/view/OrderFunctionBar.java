/*
 * Manages a row of order action buttons and turns their taps into callback calls. setType takes
 * the order status and delivery mode as strings, hides the bar and its buttons, and reveals the
 * ones that fit the status. It then shows the button row ll_root only if one of its children is
 * visible. setFahuo separately toggles two urge buttons. onClick maps each button id to an
 * OnOrderFunctionCallBack method, asking for confirmation first for receipt, cancel, delete and
 * pick-up, so the callback must be set before any tap.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.AffirmDialog;

/**
 * 详情底部功能按钮
 */

public class OrderFunctionBar extends LinearLayout implements View.OnClickListener {

    //确认收货
    TextView mTcsdorderBarQrsh;
    /**
     * Shown for status 2 or 3 when the delivery mode is 3, or mode 1 with whetherSupportDada "1",
     * and for status 9 in every case; its tap goes straight to onLogistics.
     */
    TextView mTcsdorderBarCkwl;
    //去支付
    TextView mTcsdorderBarPay;
    //评价
    TextView mTcsdorderBarPj;
    //删除订单
    TextView mTcsdorderBarScdd;
    //取消订单
    TextView mTcsdorderBarQxdd;
    /**
     * Hidden at the start of every setType call; its tap calls navigation().
     */
    TextView tvNavigation;

    /**
     * setFahuo alone sets the visibility of these two, so setType leaves them as they were.
     */
    TextView mTcsdorderBarYcsh;
    TextView mTcsdorderBarCfh;
    /**
     * Contains the buttons; setType recomputes its visibility at the end from its children.
     */
    LinearLayout ll_root;
    /**
     * setType shows this only when whetherApplyInvoice is "1"; its tap calls onLookInvoice.
     */
    TextView ckfp;
    /**
     * setType only hides this; its tap calls onReplyInvoice.
     */
    TextView sqfp;
    /**
     * Shown only for status "2" with delivery mode "2"; a tap asks for confirmation before
     * onDelivery.
     */
    TextView takeDelivery;

    public OrderFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tcsd_view_order_function_bar, this);
        ButterKnife.bind(this);
    }


    /**
     * "0" hides each button and any other value shows it; both arguments are dereferenced, so null
     * throws NullPointerException.
     */
    public void setFahuo(String shortUrge, String canExpedited) {
        if (shortUrge.equals("0")) {
            mTcsdorderBarYcsh.setVisibility(GONE);
        } else {
            mTcsdorderBarYcsh.setVisibility(VISIBLE);
        }

        if (canExpedited.equals("0")) {
            mTcsdorderBarCfh.setVisibility(GONE);
        } else {
            mTcsdorderBarCfh.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置状态
     */
    public void setType(String orderStatus, String deliveryMode, String whetherSupportDada, String whetherApplyInvoice) {
        // Resetting first makes each call independent of the previous status, so only buttons
        // chosen below end up visible. The exceptions are ckfp, which is set after the switch, and
        // the two setFahuo buttons, which this method does not touch.
        mTcsdorderBarQrsh.setVisibility(GONE);
        mTcsdorderBarCkwl.setVisibility(GONE);
        mTcsdorderBarPay.setVisibility(GONE);
        mTcsdorderBarPj.setVisibility(GONE);
        mTcsdorderBarQxdd.setVisibility(GONE);
        mTcsdorderBarScdd.setVisibility(GONE);
        takeDelivery.setVisibility(GONE);
        tvNavigation.setVisibility(GONE);
        sqfp.setVisibility(GONE);
        setVisibility(GONE);
        // This is a String switch, so a null orderStatus throws. Example: status "2", mode "1" and
        // whetherSupportDada "0" keep ckwl hidden, show qrsh and make the bar visible. Status "1"
        // shows the bar with none of the reset buttons. Status "7" and unknown values keep the
        // whole bar hidden.
        switch (orderStatus) {
            case "-1":
                setVisibility(VISIBLE);
                mTcsdorderBarScdd.setVisibility(VISIBLE);
                break;
            case "0":
                setVisibility(VISIBLE);
                mTcsdorderBarPay.setVisibility(VISIBLE);
                mTcsdorderBarQxdd.setVisibility(VISIBLE);
                break;
            case "1":
                setVisibility(VISIBLE);
                break;
            case "2":
                // An unmatched delivery mode still reaches setVisibility(VISIBLE) below with no
                // button from this group shown.
                switch (deliveryMode) {
                    case "1":
                        mTcsdorderBarCkwl.setVisibility(whetherSupportDada.equals("1") ? VISIBLE : GONE);
                        mTcsdorderBarQrsh.setVisibility(VISIBLE);
                        break;
                    case "2":
                        takeDelivery.setVisibility(VISIBLE);
                        break;
                    case "3":
                        mTcsdorderBarCkwl.setVisibility(VISIBLE);
                        mTcsdorderBarQrsh.setVisibility(VISIBLE);
                        break;
                }
                setVisibility(VISIBLE);
                break;
            case "9":
                mTcsdorderBarQrsh.setVisibility(GONE);
                mTcsdorderBarCkwl.setVisibility(VISIBLE);
                mTcsdorderBarPj.setVisibility(GONE);
                mTcsdorderBarScdd.setVisibility(GONE);
                ckfp.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            case "3":
                switch (deliveryMode) {
                    case "1":
                        mTcsdorderBarPj.setVisibility(VISIBLE);
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        mTcsdorderBarCkwl.setVisibility(whetherSupportDada.equals("1") ? VISIBLE : GONE);
                        break;
                    case "2":
                        mTcsdorderBarPj.setVisibility(VISIBLE);
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        break;
                    case "3":
                        mTcsdorderBarPj.setVisibility(VISIBLE);
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        mTcsdorderBarCkwl.setVisibility(VISIBLE);
                        break;
                }
                setVisibility(VISIBLE);
                break;
            case "4":
                switch (deliveryMode) {
                    case "1":
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        break;
                    case "2":
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        break;
                    case "3":
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        break;
                    case "4":
                        mTcsdorderBarScdd.setVisibility(VISIBLE);
                        break;
                }
                setVisibility(VISIBLE);
                break;
            case "6":
                mTcsdorderBarScdd.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case "6.1":
                mTcsdorderBarScdd.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;

            case "7":
                setVisibility(GONE);
                break;

            case "8":
                setVisibility(VISIBLE);
                mTcsdorderBarScdd.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
        // Runs after the switch for every status, so this line alone fixes ckfp's final
        // visibility; whetherApplyInvoice must be non-null.
        ckfp.setVisibility(whetherApplyInvoice.equals("1") ? VISIBLE : GONE);

        // hide the button row unless at least one button in it is visible
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            // If ll_root has no children the loop never runs and its visibility stays as it was.
            // Otherwise the first visible child ends the loop with the row shown, and a row of
            // hidden children ends with it GONE.
            if (ll_root.getChildAt(i).getVisibility() == VISIBLE) {
                ll_root.setVisibility(VISIBLE);
                break;
            } else {
                ll_root.setVisibility(GONE);
            }
        }

    }

    /**
     * Receives the button actions that onClick dispatches by view id.
     */
    public interface OnOrderFunctionCallBack {
        void onPay();

        void onPoorGoods();

        void onEvaluate();

        void onTake();

        void onDelete();

        void onCancel();

        void onRefund();

        void onRefundDetails();

        void onLogistics();

        void onCuiFahuo();


        void onYanChangsh();

        void onDelivery();

        void onReplyInvoice();

        void onLookInvoice();

        void navigation();
    }

    private OnOrderFunctionCallBack onOrderFunctionCallBack;

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }

    /**
     * Receipt, cancel, delete and pick-up open an AffirmDialog whose onAffirm runs the callback,
     * so dismissing the dialog calls nothing. The other buttons call the callback at once. An id
     * that matches no case is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tcsdorder_bar_cfh:
                onOrderFunctionCallBack.onCuiFahuo();
                break;
            case R.id.tcsdorder_bar_ycsh:
                onOrderFunctionCallBack.onYanChangsh();
                break;
            case R.id.tcsdorder_bar_qrsh:
                new AffirmDialog(getContext(), "确认已收到货？") {
                    @Override
                    public void onAffirm() {
                        onOrderFunctionCallBack.onTake();
                    }
                }.show();
                break;
            case R.id.tcsdorder_bar_ckwl:
                onOrderFunctionCallBack.onLogistics();
                break;
            case R.id.tcsdorder_bar_pj:
                onOrderFunctionCallBack.onEvaluate();
                break;
            case R.id.tcsdorder_bar_qxdd:
                new AffirmDialog(getContext(), "确认取消订单？") {
                    @Override
                    public void onAffirm() {
                        onOrderFunctionCallBack.onCancel();
                    }
                }.show();
                break;
            case R.id.tcsdorder_bar_pay:
                onOrderFunctionCallBack.onPay();
                break;
            case R.id.tcsdorder_bar_scdd:
                new AffirmDialog(getContext(), "确认删除订单？") {
                    @Override
                    public void onAffirm() {
                        onOrderFunctionCallBack.onDelete();
                    }
                }.show();
                break;
            case R.id.tcsdorder_bar_take_delivery:
                new AffirmDialog(getContext(), "是否确认提货？") {
                    @Override
                    public void onAffirm() {
                        onOrderFunctionCallBack.onDelivery();
                    }
                }.show();
                break;
            case R.id.tcsdorder_bar_sqfp:
                onOrderFunctionCallBack.onReplyInvoice();
                break;

            case R.id.tcsdorder_bar_ckfp:
                onOrderFunctionCallBack.onLookInvoice();
                break;
            case R.id.tcsdorder_bar_navigation:
                onOrderFunctionCallBack.navigation();
                break;
        }
    }
}
