/*
 * Runs the first step of changing the bound phone. The stored number is shown read-only, the user
 * requests an SMS code for it, and then submits that code for checking before the next activity
 * opens. Tapping the code button calls onClick, whose send request sets isGetVer once the server
 * answers with code 0. The "next" action in onRightClick refuses to check a code until that flag
 * is set. Each request is a field holding its own callback, and the send and check requests both
 * use type "2".
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CheckSmsPost;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.ModifyBindPhonePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

/**
 * 手机绑定第一步
 */
public class ModifyBingPhoneActivity extends BaseActivity {


    /**
     * These are filled by the generated view binding when ButterKnife.bind runs in
     * onAsyLayoutInit, so they stay null until then.
     */
    EditText mBindPhonePhone;
    EditText mBindPhoneVer;
    AppGetVerification mBindPhoneGetver;
    /**
     * Gate for the next step: only a send-code response with code 0 sets it true, and nothing here
     * resets it.
     */
    public boolean isGetVer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_modify_bind_phone);

    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.change_phone));
        setRightName(getResources().getString(R.string.next));
        mBindPhonePhone.setText(BaseApplication.basePreferences.getPhone());
        // Puts the cursor after the last digit of the pre-filled number.
        mBindPhonePhone.setSelection(BaseApplication.basePreferences.getPhone().length());
        // The number cannot be edited, so the code is always sent to and checked against the
        // stored phone.
        mBindPhonePhone.setEnabled(false);
        ChangeUtils.setTextColor(mBindPhoneGetver);
    }


    @Override
    public void onRightClick(View v) {
        // A number that fails this check ends the method with no message from this code.
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            if (isGetVer) {
                if (TextUtil.isNull(mBindPhoneVer.getText().toString().trim())) {
                    ToastUtils.showShort(mBindPhoneVer.getHint());
                    return;
                } else if (mBindPhoneVer.getText().toString().trim().length() != 4 && mBindPhoneVer.getText().toString().trim().length() != 6) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                // The same request instance is reused, so its fields are overwritten before every
                // execute.
                checkSmsPost.code = mBindPhoneVer.getText().toString().trim();
                checkSmsPost.phone = mBindPhonePhone.getText().toString().trim();
                checkSmsPost.type = "2";
                checkSmsPost.execute(context, true);
            } else {
                ToastUtils.showShort("请先获取验证码");
            }
        }

    }


    public void onClick() {
        memberGetCodePost.type = "2";
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            memberGetCodePost.phone = mBindPhonePhone.getText().toString().trim();
            memberGetCodePost.execute(context, true);
        }
    }

    //发送验证码
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // A code of -1 only shows the message. Any other code starts the button's countdown,
            // but only code 0 unlocks the next step: code 1 counts down while isGetVer stays
            // false.
            if (info.code == -1) {
                return;
            }
            mBindPhoneGetver.startCountDown();
            if (info.code == 0) {
                isGetVer = true;
            }
        }
    });

    //换绑第一步
    private ModifyBindPhonePost modifyBindPhonePost = new ModifyBindPhonePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                startActivity(new Intent(context, ModifyBindPhoneNextActivity.class));
                finish();
            }
        }
    });

    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // A confirmed code opens the next activity, and this one stays on the back stack since
            // finish is not called here.
            if (info.code == 0) {
                startActivity(new Intent(context, ModifyBindPhoneNextActivity.class));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
        }
    });


}
