/*
 * Loads one life-service recharge order, identified by the "ls_order_id" intent extra, and fills
 * the screen with its status, product, price and payment details. initData sends the request. Its
 * success callback stores the response in bean, hides every action view and then reveals only the
 * ones the order's status allows. Cancelling or refunding calls initData again on success, so the
 * screen is always rebuilt from a fresh response. For an unpaid order, the countdown held in
 * authCodeHelper is shared by the load callback, its own finish handler and onDestroy; when it
 * runs out, it cancels the order.
 */
package com.lc.fxmedia.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.utils.CopyUtil;
import com.lc.fxmedia.recharge.api.LifeCancelOrderPost;
import com.lc.fxmedia.recharge.api.LifeOrderInfoPost;
import com.lc.fxmedia.recharge.api.LifeRefundOrderPost;
import com.lc.fxmedia.recharge.bean.LifeOrderInfoBean;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.AuthCodeHelper;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class RechargeDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Null until the first successful load and replaced on each reload, which is why onClick
     * ignores taps while it is null.
     */
    LifeOrderInfoBean bean;
    /**
     * Countdown for an unpaid order, or null when none is running. It is reset and cleared before
     * a new one is built and when the activity is destroyed.
     */
    AuthCodeHelper authCodeHelper;

    private TextView titleText;
    private TextView content1;
    private TextView content2;
    private ImageView stateImage;
    private TextView stateTitle;
    private TextView stateNumber;
    private TextView stateName;
    private TextView statePrice;
    private TextView statePrice2;
    private TextView orderNumber;
    private TextView payOrderNumber;
    private LinearLayout payOrderNumberView;
    private LinearLayout payTimeView;
    private TextView orderTime;
    private TextView payTime;
    private TextView payType;
    private TextView cancelBtn;
    private TextView payBtn;
    private TextView refundBtn;
    private TextView copyBtn;
    private TextView timesText;
    private LinearLayout timesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recharge_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        titleText = findViewById(R.id.title_text);

        content1 = findViewById(R.id.content_1);
        content2 = findViewById(R.id.content_2);

        stateImage = findViewById(R.id.state_image);
        stateTitle = findViewById(R.id.state_title);
        stateNumber = findViewById(R.id.state_number);
        stateName = findViewById(R.id.state_name);
        statePrice = findViewById(R.id.state_price);
        statePrice2 = findViewById(R.id.state_price_2);

        orderNumber = findViewById(R.id.order_number);
        payOrderNumber = findViewById(R.id.pay_order_number);
        payOrderNumberView = findViewById(R.id.pay_order_number_view);

        payTimeView = findViewById(R.id.pay_time_view);

        orderTime = findViewById(R.id.order_time);
        payTime = findViewById(R.id.pay_time);
        payType = findViewById(R.id.pay_type);

        cancelBtn = findViewById(R.id.cancel_btn);
        payBtn = findViewById(R.id.pay_btn);
        refundBtn = findViewById(R.id.refund_btn);
        copyBtn = findViewById(R.id.copy_btn);

        timesText = findViewById(R.id.times_text);
        timesView = findViewById(R.id.times_view);

        payBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        refundBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // This is the same reset that a reload performs, applied to any countdown still held when
        // the screen closes.
        if (authCodeHelper!=null){
            authCodeHelper.initAuthCode();
            authCodeHelper = null;
        }
        super.onDestroy();
    }

    private void initData() {
        // The request carries only ls_order_id. The callbacks fire for the first load and for
        // every reload started by cancel or refund.
        LifeOrderInfoPost lifeOrderInfoPost = new LifeOrderInfoPost(new AsyCallBack<LifeOrderInfoBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, LifeOrderInfoBean data) throws Exception {
                bean = data;

                // Hiding all action views first makes a reload start from a blank state. Without
                // it, a pay button from a "0" response would stay visible after the order changed
                // status.
                payBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                refundBtn.setVisibility(View.GONE);
                timesView.setVisibility(View.GONE);
                // The previous countdown is dropped before the new status is read, so at most one
                // helper is referenced at a time.
                if (authCodeHelper!=null){
                    authCodeHelper.initAuthCode();
                    authCodeHelper = null;
                }

                // An unlisted status code leaves the title as it was, with every action button
                // hidden.
                switch (bean.result.status){
                    case "0": //待支付
                        titleText.setText("待付款");

                        payBtn.setVisibility(View.VISIBLE);
                        cancelBtn.setVisibility(View.VISIBLE);

                        // times is read as a deadline in epoch seconds, and the current time is
                        // converted from milliseconds to match. For example, a deadline 900
                        // seconds after the current second gives s = 900, a 15-minute countdown.
                        // parseLong throws if times is not numeric.
                        long s = Long.parseLong(bean.result.times) - System.currentTimeMillis() / 1000;
                        // When the deadline has already passed, no timer is shown and no cancel
                        // request is sent from here.
                        if (s>0){
                            timesView.setVisibility(View.VISIBLE);
                            authCodeHelper = new AuthCodeHelper(context, timesText, s) {
                                @Override
                                public void onFinish() {
                                    timesText.setText("");
                                    timesView.setVisibility(View.GONE);
                                    CancelOrder(bean.result.ls_order_id);
                                }
                            };
                            authCodeHelper.startAuthCode();
                        } else {
                            timesView.setVisibility(View.GONE);
                        }
                        break;
                    case "1"://充值中
                        titleText.setText("充值中");
                        // A refund is offered only while the order is recharging and is_out_status
                        // is "1"; equals throws if that field is null.
                        if (bean.result.is_out_status.equals("1")){
                            refundBtn.setVisibility(View.VISIBLE);
                        } else {
                            refundBtn.setVisibility(View.GONE);
                        }
                        break;
                    case "2": //充值成功
                        titleText.setText("充值成功");
                        break;
                    case "3": //退款中
                        titleText.setText("退款中");
                        break;
                    case "4": //退款成功
                        titleText.setText("退款成功");
                        break;
                    case "5": //订单关闭
                        titleText.setText("订单关闭");
                        break;
                }

                // Only electricity orders (type "2") show a second line with area-city. Phone and
                // gas orders hide it. An unknown type leaves the icon and both content lines
                // unchanged.
                switch (bean.result.product_type){
                    case "1":
                        stateImage.setImageResource(R.mipmap.phone_icon_3);
                        content1.setText("手机号码："+bean.result.charge_number);
                        content1.setVisibility(View.VISIBLE);
                        content2.setVisibility(View.GONE);
                        break;
                    case "2":
                        stateImage.setImageResource(R.mipmap.power_icon_3);
                        content1.setText("缴费户号："+bean.result.charge_number);
                        content2.setText("缴费地区："+bean.result.area+"-"+bean.result.city);
                        content1.setVisibility(View.VISIBLE);
                        content2.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        stateImage.setImageResource(R.mipmap.fire_icon_3);
                        content1.setText("缴费户号："+bean.result.charge_number);
                        content1.setVisibility(View.VISIBLE);
                        content2.setVisibility(View.GONE);
                        break;
                }
                stateTitle.setText(bean.result.product_name);
                stateNumber.setText("充值号码："+bean.result.charge_number);
                stateName.setText("充值名称："+bean.result.product_desc);
                statePrice.setText("￥"+bean.result.price);
                // Both price views show the same amount with a ¥ prefix.
                statePrice2.setText("￥"+bean.result.price);

                orderNumber.setText(bean.result.order_number);
                orderTime.setText(bean.result.create_time);
                // An unlisted channel code leaves payType with whatever text it already had.
                switch (bean.result.pay_channel){
                    case "0":
                        payType.setText("未支付");
                        break;
                    case "1":
                        payType.setText("微信");
                        break;
                    case "2":
                        payType.setText("支付宝");
                        break;
                }

                // Only null hides these rows. An empty string still shows the row with blank text.
                if (bean.result.trade_no==null) {
                    payOrderNumberView.setVisibility(View.GONE);
                } else {
                    payOrderNumber.setText(bean.result.trade_no);
                    payOrderNumberView.setVisibility(View.VISIBLE);
                }

                if (bean.result.pay_time==null) {
                    payTimeView.setVisibility(View.GONE);
                } else {
                    payTime.setText(bean.result.pay_time);
                    payTimeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        // The order id must be set on the request before execute.
        lifeOrderInfoPost.ls_order_id = getIntent().getStringExtra("ls_order_id");
        lifeOrderInfoPost.execute();

    }

    @Override
    public void onClick(View v) {
        // Every branch reads bean, which is set only after the order request has succeeded, so a
        // tap before that does nothing.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.pay_btn:
                // The checkout screen receives the price, order number, charge number and product
                // type, all copied from the latest loaded order.
                startVerifyActivity(RechargeShouyinActivity.class,new Intent()
                        .putExtra("price",bean.result.price)
                        .putExtra("order_number",bean.result.order_number)
                        .putExtra("code",bean.result.charge_number)
                        .putExtra("product_type",bean.result.product_type));
                break;
            case R.id.cancel_btn:
                CancelOrder(bean.result.ls_order_id);
                break;
            case R.id.refund_btn:
                // A refund is sent only after the user confirms in the dialog; cancel just closes
                // it.
                MyStyleDialog myStyleDialog = new MyStyleDialog(this,"温馨提示","是否确认？","取消","确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        // The id is read from bean when the user confirms, so it comes from
                        // whatever response was loaded last.
                        RefundOrder(bean.result.ls_order_id);
                        dismiss();
                    }
                };
                myStyleDialog.show();
                break;
            case R.id.copy_btn:
                CopyUtil.copy(this, bean.result.order_number);
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    /**
     * On success the server's message is shown and the order is reloaded. On failure only the
     * message is shown, and the screen keeps its current state.
     */
    private void RefundOrder(String ls_order_id) {
        LifeRefundOrderPost lifeRefundOrderPost = new LifeRefundOrderPost(ls_order_id, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String data) throws Exception {
                UtilToast.show(toast);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        lifeRefundOrderPost.execute(true);
    }

    /**
     * Called both from the cancel button and when the countdown ends. Like a refund, a successful
     * cancel reloads the order, and a failure only shows the toast.
     */
    private void CancelOrder(String ls_order_id) {
        LifeCancelOrderPost lifeCancelOrderPost = new LifeCancelOrderPost(ls_order_id, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String data) throws Exception {
                UtilToast.show(toast);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        lifeCancelOrderPost.execute(true);
    }
}
