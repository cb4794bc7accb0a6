/*
 * Shows the details of one store bill taken entirely from string extras on the launching intent.
 * After the asynchronous layout loads, onAsyLayoutInit builds a custom title bar, looks up the
 * detail views and then fills them in initData. That order matters because initData dereferences
 * every view field found just before it. The logo is loaded with Glide, and the payer line joins
 * the name and phone extras.
 */
package com.lc.fxmedia.im.ui.activity;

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

public class StoreBillMessageActivity extends BaseActivity {

    /**
     * These fields are all assigned in onAsyLayoutInit and are null before it runs.
     */
    private ImageView billDetailIcon;
    private TextView billDetailTitle;
    private TextView billDetailPrice;
    private TextView billOrderNumber;
    private TextView billOrderType;
    private TextView billOrderTime;
    private TextView billUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_store_bill_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setMyTitleName();
        billDetailIcon = findViewById(R.id.bill_detail_icon);
        billDetailTitle = findViewById(R.id.bill_detail_title);
        billDetailPrice = findViewById(R.id.bill_detail_price);
        billOrderNumber = findViewById(R.id.bill_order_number);
        billOrderType = findViewById(R.id.bill_order_type);
        billOrderTime = findViewById(R.id.bill_order_time);
        billUserName = findViewById(R.id.bill_user_name);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Glide loads the logo extra as a URL or path string into the icon view.
        Glide.with(context).load(intent.getStringExtra("logo")).into(billDetailIcon);
        billDetailTitle.setText(intent.getStringExtra("store_name"));
        billDetailPrice.setText(intent.getStringExtra("total_price"));
        billOrderNumber.setText(intent.getStringExtra("order_number"));
        billOrderType.setText(intent.getStringExtra("type"));
        billOrderTime.setText(intent.getStringExtra("create_time"));
        // The name and phone are concatenated with a single space into one text line.
        billUserName.setText(intent.getStringExtra("pay_square_name") + " " + intent.getStringExtra("pay_square_phone"));
    }

    public void setMyTitleName(){
        // Sets the spacer above the title bar to the status-bar height, so that the bar clears the
        // system bar.
        UIUtil.setStatusBarHeight((FrameLayout) findViewById(R.id.title_bar_high_layout),
                UIUtil.getNoticeHeight(this));
        TextView viewById = findViewById(R.id.title_tv);
        viewById.setVisibility(View.VISIBLE);
        viewById.setText("店铺账单详情");

        FrameLayout view = findViewById(R.id.back_iv);
        view.setVisibility(View.VISIBLE);
        // Finishes the activity, then hides the soft keyboard if a focused view still holds a
        // window token. This keeps the keyboard from staying up after the screen closes.
        view.setOnClickListener(v -> {
            finish();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
