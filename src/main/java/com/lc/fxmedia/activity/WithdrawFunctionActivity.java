/*
 * Presents the bank, Alipay and WeChat withdrawal options as a single-choice group. Each click
 * first resets all three to the outlined style through init, then fills the clicked one with white
 * text, so exactly one looks selected. Views and clicks are wired by ButterKnife, and onCreate
 * clicks the bank option so it starts selected.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fxmedia.R;

public class WithdrawFunctionActivity extends BaseActivity {


    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_function);
        // The click goes through the bound listener to onViewClicked, so the bank option is shown
        // as selected on first display.
        tvBank.performClick();
    }

    /**
     * Resets all three options to the unselected outline with dark text; each click branch calls
     * it before highlighting its own option.
     */
    private void init() {
        tvBank.setBackgroundResource(R.drawable.shape_white_solid_black_stroke_corners20);
        tvBank.setTextColor(getResources().getColor(R.color.black3c));
        tvAli.setBackgroundResource(R.drawable.shape_white_solid_black_stroke_corners20);
        tvAli.setTextColor(getResources().getColor(R.color.black3c));
        tvWechat.setBackgroundResource(R.drawable.shape_white_solid_black_stroke_corners20);
        tvWechat.setTextColor(getResources().getColor(R.color.black3c));
    }


    @OnClick({R.id.tv_bank, R.id.tv_ali, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                init();
                tvBank.setBackgroundResource(R.drawable.shape_e7_solid_corners20);
                tvBank.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_ali:
                init();
                tvAli.setBackgroundResource(R.drawable.shape_e7_solid_corners20);
                tvAli.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_wechat:
                init();
                tvWechat.setBackgroundResource(R.drawable.shape_e7_solid_corners20);
                tvWechat.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
