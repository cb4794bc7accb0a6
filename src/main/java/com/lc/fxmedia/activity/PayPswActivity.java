/*
 * Menu screen for the payment password with two rows, change and forget, whose clicks arrive
 * through the view binding.
 */
package com.lc.fxmedia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

public class PayPswActivity extends BaseActivity {

    /**
     * Both rows are looked up and given click listeners by PayPswActivity_ViewBinding.
     */
    RelativeLayout mChangePsw;
    RelativeLayout mForgetPsw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_paypsw);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.paypsw));
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Each row opens its screen through startVerifyActivity; any other id is ignored.
        switch (view.getId()) {
            case R.id.change_psw:
                startVerifyActivity(ChangePayPswActivity.class);
                break;
            case R.id.forget_psw:
                startVerifyActivity(ForgetPayPswActivity.class);
                break;
        }
    }
}
