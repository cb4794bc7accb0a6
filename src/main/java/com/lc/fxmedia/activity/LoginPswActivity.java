/*
 * Password management screen with two rows: one opens ForgetPswActivity and the other opens
 * ChangePswActivity, both through startVerifyActivity. ButterKnife fills the @BindView fields and
 * wires the @OnClick handler once the asynchronous layout is ready in onAsyLayoutInit.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.account.ForgetPswActivity;

/**
 * 密码管理
 */
public class LoginPswActivity extends BaseActivity {

    @BindView(R.id.forget_psw)
    RelativeLayout mForgetPsw;
    @BindView(R.id.change_psw)
    RelativeLayout mChangePsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_loginpws);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.dlmm));
    }

    @OnClick({R.id.forget_psw,R.id.change_psw})
    public void onClick(View view){
        // The clicked row's id picks the target screen; both ids are listed in the @OnClick
        // annotation above.
        switch (view.getId()){
            case R.id.forget_psw:
                //忘记密码
                startVerifyActivity(ForgetPswActivity.class );
                break;
            case R.id.change_psw:
                //更改密码
                startVerifyActivity(ChangePswActivity.class);
                break;
        }
    }

}
