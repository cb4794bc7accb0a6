/*
 * Shows the result of a water machine payment, built only from intent extras. bindData fills the
 * amount and order detail rows, and a missing string extra shows as an empty string or "0.00".
 * bindPlaceResult picks the status text and, when place_success is false, switches the title, text
 * colour, circle and icon to a failure look.
 */
package com.lc.fxmedia.scanpay.watermachine;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;

public class WaterMachinePaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_water_machine_pay_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        bindData();
    }

    private void initView() {
        FrameLayout titleBarHigh = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHigh, UIUtil.getNoticeHeight(this));

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("支付成功");

        FrameLayout backIv = findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> finish());

        // Both the back arrow and the finish button just close the screen.
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
    }

    private void bindData() {
        String payPrice = getIntent().getStringExtra("pay_price");

        TextView payAmount = findViewById(R.id.pay_amount);
        // A missing pay_price shows as ￥0.00 in the header.
        payAmount.setText("￥" + (payPrice != null ? payPrice : "0.00"));

        // Defaults to true, so an intent without this extra renders as success.
        boolean placeSuccess = getIntent().getBooleanExtra("place_success", true);
        String placeMessage = getIntent().getStringExtra("place_message");
        bindPlaceResult(placeSuccess, placeMessage);

        TextView detailBillingStandard = findViewById(R.id.detail_billing_standard);
        TextView detailQuantity = findViewById(R.id.detail_quantity);
        TextView detailTotalAmount = findViewById(R.id.detail_total_amount);
        TextView detailPayAmount = findViewById(R.id.detail_pay_amount);
        TextView detailPayType = findViewById(R.id.detail_pay_type);
        TextView detailOrderNumber = findViewById(R.id.detail_order_number);
        TextView detailFinishTime = findViewById(R.id.detail_finish_time);

        detailBillingStandard.setText(getSafeString("billing_standard"));
        detailQuantity.setText(getSafeString("quantity"));
        String totalAmount = getIntent().getStringExtra("total_amount");
        // The 元 suffix is added only when the value exists, so a missing amount leaves the row
        // blank rather than showing the unit alone.
        detailTotalAmount.setText(totalAmount != null ? (totalAmount + "元") : "");
        detailPayAmount.setText(payPrice != null ? (payPrice + "元") : "");
        detailPayType.setText(getSafeString("pay_type"));
        detailOrderNumber.setText(getSafeString("order_number"));
        detailFinishTime.setText(getSafeString("finish_time"));
    }

    /**
     * Turns an absent extra into an empty string so setText never gets null.
     */
    private String getSafeString(String key) {
        String v = getIntent().getStringExtra(key);
        return v != null ? v : "";
    }

    private void bindPlaceResult(boolean placeSuccess, String placeMessage) {
        TextView statusText = findViewById(R.id.pay_status_text);
        TextView titleTv = findViewById(R.id.title_tv);
        // A non-empty place_message wins over the default success or failure text.
        if (placeMessage != null && !placeMessage.isEmpty()) {
            statusText.setText(placeMessage);
        } else {
            statusText.setText(placeSuccess ? "支付成功" : "支付失败");
        }
        // The failure styling only runs when placement failed; success keeps the layout's own
        // look.
        if (!placeSuccess) {
            statusText.setTextColor(Color.parseColor("#E8342A"));
            titleTv.setText("支付失败");
            FrameLayout statusCircle = findViewById(R.id.pay_status_circle);
            ImageView statusIcon = findViewById(R.id.pay_status_icon);
            if (statusCircle.getBackground() != null) {
                // mutate makes the tint apply to this view's drawable alone, not to other views
                // sharing that drawable; the null check skips a circle with no background.
                statusCircle.getBackground().mutate().setColorFilter(Color.parseColor("#E8342A"), PorterDuff.Mode.SRC_IN);
            }
            statusIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            statusIcon.setColorFilter(Color.WHITE);
        }
    }
}
