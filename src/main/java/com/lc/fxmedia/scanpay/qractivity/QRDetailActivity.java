/*
 * Shows the details of one payment record, fetched with the member_flow_id extra supplied by the
 * launching screen. Once the asynchronously inflated layout is ready, views are bound first and
 * then the request is sent. Its success callback copies the record's fields into the labels. The
 * numeric pay_type code is turned into a payment-method label here rather than shown as server
 * text.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.qrapi.PayDetailPost;
import com.lc.fxmedia.scanpay.qrbean.PayDetailBean;
import com.zcx.helper.http.AsyCallBack;

/**
 * 扫码支付 详情
 */
public class QRDetailActivity extends BaseActivity {
    private ImageView qrDetailIcon;
    private TextView qrDetailTitle;
    private TextView qrDetailPrice;
    private TextView qrOrderNumber;
    private TextView qrOrderType;
    private TextView qrOrderTime;
    private TextView qrPayType;
    private TextView qrUserName;
    private TextView qrOrderRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_qr_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        setMyTitleName();
        qrDetailIcon = (ImageView) findViewById(R.id.qr_detail_icon);
        qrDetailTitle = (TextView) findViewById(R.id.qr_detail_title);
        qrDetailPrice = (TextView) findViewById(R.id.qr_detail_price);
        qrOrderNumber = (TextView) findViewById(R.id.qr_order_number);
        qrOrderType = (TextView) findViewById(R.id.qr_order_type);
        qrOrderTime = (TextView) findViewById(R.id.qr_order_time);
        qrPayType = (TextView) findViewById(R.id.qr_pay_type);
        qrUserName = (TextView) findViewById(R.id.qr_user_name);
        qrOrderRemark = (TextView) findViewById(R.id.qr_order_remark);
    }

    /**
     * Depends on initView having bound every label, since the callback writes into them directly.
     */
    private void initData() {
        Intent intent = getIntent();
        // If the extra is absent, getStringExtra yields null, and that null is passed to the
        // request unchanged.
        String member_flow_id = intent.getStringExtra("member_flow_id");
        PayDetailPost payDetailPost = new PayDetailPost(member_flow_id, new AsyCallBack<PayDetailBean>() {

            @Override
            public void onSuccess(String toast, int type, Object o, PayDetailBean t) throws Exception {
                //赋值 数据
                PayDetailBean.DataBean data = t.data;
                // The avatar URL goes to Glide with the activity context. Every other field is
                // copied into its label as the server sent it, without formatting.
                Glide.with(context).load(data.avatar).into(qrDetailIcon);
                qrDetailTitle.setText(data.head_title);
                qrDetailPrice.setText(data.change_money_val);
                qrOrderNumber.setText(data.order_number);
                qrOrderTime.setText(data.create_time);
                qrOrderType.setText(data.user_type_val);
                // Real name and phone share one label, separated by a single space.
                qrUserName.setText(data.user_real_name + " " + data.user_phone);
                qrOrderRemark.setText(data.remarks);

                // Codes "1" to "5" map to Alipay, WeChat, bank card, balance and offline. Any
                // other code leaves this label with its layout text.
                switch (data.pay_type) {
                    case "1":
                        qrPayType.setText("支付宝");
                        break;
                    case "2":
                        qrPayType.setText("微信");
                        break;
                    case "3":
                        qrPayType.setText("银行卡");
                        break;
                    case "4":
                        qrPayType.setText("余额");
                        break;
                    case "5":
                        qrPayType.setText("线下");
                        break;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {

            }
        });
        payDetailPost.execute(this);
    }

    /**
     * 设置标题
     */
    public void setMyTitleName() {
        FrameLayout titleBarHighLayout = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHighLayout, UIUtil.getNoticeHeight(this));
        TextView titleText = findViewById(R.id.title_tv);
        titleText.setVisibility(View.VISIBLE);
        // Title text means "Details".
        titleText.setText("详情");
        FrameLayout backBtn = findViewById(R.id.back_iv);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(view -> {
            finish();
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
