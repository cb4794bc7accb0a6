/*
 * Binds a new phone number in two steps: request a verification code, then submit the phone and
 * code from the title bar's right button. isGetVer gates submission and is set only when the code
 * request reports code 0. A successful bind posts SecurityType on EventBus and closes the screen.
 * The generated binding supplies the views and routes clicks on the get-code view to onClick.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.ModifyBindPhonePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

public class BingPhoneActivity extends BaseActivity {
    /**
     * Once set to true it is never reset, so a later request that fails does not block submission.
     */
    public boolean isGetVer;
    EditText mBindPhonePhone;
    EditText mBindPhoneVer;
    AppGetVerification mBindPhoneGetver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_modify_bind_phone);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.bind_phone));
        setRightName(getResources().getString(R.string.complete));
    }

    @Override
    public void onRightClick(View v) {
        // When the phone check fails, nothing further happens in this method.
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            if (!isGetVer) {
                ToastUtils.showShort("请先获取验证码");
                return;
            }
            if (TextUtil.isNull(mBindPhoneVer.getText().toString().trim())) {
                ToastUtils.showShort(mBindPhoneVer.getHint());
                return;
            }
            // Only 4- or 6-character codes pass; for example "12345" is rejected.
            if (mBindPhoneVer.getText().toString().trim().length() != 4 && mBindPhoneVer.getText().toString().trim().length() != 6) {
                ToastUtils.showShort("验证码位数有误");
                return;
            }
            // The single request object is reused, and its fields are overwritten before each
            // submission.
            modifyBindPhonePost.code = mBindPhoneVer.getText().toString().trim();
            modifyBindPhonePost.phone = mBindPhonePhone.getText().toString().trim();
            modifyBindPhonePost.execute(context, true);
        }
    }

    public void onClick() {
        // Type "2" is set on every call. A request is sent only when the phone passes the check.
        memberGetCodePost.type = "2";
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            memberGetCodePost.phone = mBindPhonePhone.getText().toString().trim();
            memberGetCodePost.execute(context, true);
        }
    }

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The countdown starts on every success callback, while isGetVer changes only when
            // code is 0.
            mBindPhoneGetver.startCountDown();
            if (info.code == 0) {
                isGetVer = true;
            }
        }
    });
    private ModifyBindPhonePost modifyBindPhonePost = new ModifyBindPhonePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new SecurityType());
                finish();
            }
        }
    });

}
