/*
 * Shows a success screen whose wording and content come only from the extras it was started with;
 * nothing is fetched. One of three branches is chosen by which extra keys are present, checked in
 * a fixed order. The amount line is filled the same way in all three. The bottom button and the
 * title-bar back button both just close the screen.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 支付成功
 */
public class QRPayFinishActivity extends BaseActivity {
    private TextView finishPrice;
    private RoundedImageView finishImage;
    private TextView finishName;
    private TextView finishRealname;
    private TextView finishBtn;
    private TextView payTitle;
    private RelativeLayout userView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_qr_finish);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        setMyTitleName();
        finishPrice = (TextView) findViewById(R.id.finish_price);
        finishImage = (RoundedImageView) findViewById(R.id.finish_image);
        finishName = (TextView) findViewById(R.id.finish_name);
        finishRealname = (TextView) findViewById(R.id.finish_realname);
        finishBtn = (TextView) findViewById(R.id.finish_btn);
        payTitle = (TextView) findViewById(R.id.pay_title);
        userView = (RelativeLayout) findViewById(R.id.user_view);

        // The bottom button only closes this screen and does not hide the keyboard, unlike the
        // title-bar back button.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // "avatar" is checked before "fu", so an intent carrying both keys takes this branch. The
        // key counts as present even when its value is null.
        if (intent.hasExtra("avatar")) {
            userView.setVisibility(View.VISIBLE);
            String avatar = intent.getStringExtra("avatar");
            // A null or empty URL shows the placeholder image instead of asking Glide to load
            // nothing.
            if (avatar == null || avatar.isEmpty()) {
                finishImage.setImageResource(R.mipmap.image_holder);
            } else {
                // Clears the current drawable before the Glide load, so no earlier image stays
                // visible while the new one loads.
                finishImage.setImageDrawable(null);
                Glide.with(context).load(avatar).into(finishImage);
            }
            finishName.setText(intent.getStringExtra("nickname"));
            // The real name is wrapped as "(实名信息：name)", meaning real-name info.
            finishRealname.setText("(实名信息：" + intent.getStringExtra("real_name") + ")");

            payTitle.setText("支付成功");
        } else if(intent.hasExtra("fu")){
            // INVISIBLE rather than GONE keeps the user row's space, so the price and title keep
            // their positions.
            userView.setVisibility(View.INVISIBLE);
            payTitle.setText("付款成功");
        } else {
            userView.setVisibility(View.INVISIBLE);
            payTitle.setText("收款成功");
        }
        // The price extra is shown raw behind a yuan sign, so "12.50" becomes "￥12.50"; nothing is
        // formatted or rounded here.
        finishPrice.setText("￥" + intent.getStringExtra("price"));
    }


    /**
     * 设置标题
     */
    public void setMyTitleName() {
        FrameLayout titleBarHighLayout = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHighLayout, UIUtil.getNoticeHeight(this));
        TextView titleText = findViewById(R.id.title_tv);
        titleText.setVisibility(View.VISIBLE);
        // The title is left empty; only the back button and the status-bar spacing remain.
        titleText.setText("");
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
