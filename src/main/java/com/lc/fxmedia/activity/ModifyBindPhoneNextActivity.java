/*
 * Second step of changing the bound phone: the user enters a new number, requests a verification
 * code, then taps the right title button to submit. onClick sends the code request. Its callback
 * starts the countdown and sets isGetVer on success, and onRightClick checks that flag before
 * posting the phone and code. A successful change stores the number in
 * BaseApplication.basePreferences and closes the screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.ModifyBindPhonePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class ModifyBindPhoneNextActivity extends BaseActivity {
    EditText mBindPhonePhone;
    EditText mBindPhoneVer;
    AppGetVerification mBindPhoneGetver;
    public boolean isGetVer;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The countdown starts on every reply, whatever the code, but only code 0 unlocks
            // submission.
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
                // Reads the phone back from the post object, so the stored value is exactly the
                // one that was sent.
                BaseApplication.basePreferences.savePhone(modifyBindPhonePost.phone);
                BaseApplication.basePreferences.saveLastPhone(modifyBindPhonePost.phone);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_phone);
        // Bound after setContentView and before the next line uses mBindPhoneGetver.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.change_phone));
        setRightName(getResources().getString(R.string.complete));
        ChangeUtils.setTextColor(mBindPhoneGetver);
    }

    @Override
    public void onRightClick(View v) {
        // An invalid number ends this method here with nothing else done.
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            if (!isGetVer) {
                ToastUtils.showShort("请先获取验证码");
                return;
            }
            if (TextUtil.isNull(mBindPhoneVer.getText().toString().trim())) {
                ToastUtils.showShort(mBindPhoneVer.getHint());
            } else if (mBindPhoneVer.getText().toString().trim().length() == 4 || mBindPhoneVer.getText().toString().trim().length() == 6) {
                modifyBindPhonePost.code = mBindPhoneVer.getText().toString().trim();
                modifyBindPhonePost.phone = mBindPhonePhone.getText().toString().trim();
                modifyBindPhonePost.execute(context, true);
            } else {
                ToastUtils.showShort("验证码位数有误");
            }
        }
    }

    public void onClick() {
        // type is set before the phone check, so it changes even when no request goes out.
        memberGetCodePost.type = "1";
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            memberGetCodePost.phone = mBindPhonePhone.getText().toString().trim();
            memberGetCodePost.execute(context, true);
        }
    }
}
