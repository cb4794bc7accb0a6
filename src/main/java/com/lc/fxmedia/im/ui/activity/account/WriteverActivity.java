/*
 * Code-entry step of registration. It shows the masked phone received from RegisterActivity, lets
 * the user resend the code, and after a basic length check passes the phone and code on to
 * SetPswActivity. The countdown on the resend view starts at once and restarts after each
 * successful resend. The code is not verified on this screen; it travels to SetPswActivity and
 * goes out with the register request.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class WriteverActivity extends BaseActivity {

    TextView mWriteverPhone;
    EditText mWriteverEdMa;
    AppGetVerification mWriteverGetVerification;

    LinearLayout mWriteverNext;
    public String phone;

    /**
     * The message is shown whatever the result code, and the countdown restarts on every
     * successful reply.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            mWriteverGetVerification.startCountDown();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_writever);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.writever));
        phone = getIntent().getStringExtra("phone");
        mWriteverPhone.setText(PhoneUtils.getAsteriskPhone(phone));
        // Starts the countdown without a request because the previous screen has just sent one.
        mWriteverGetVerification.startCountDown();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.writever_get_verification:
                // Uses the same type and phone as the first request in RegisterActivity.
                memberGetCodePost.type = "1";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.writever_next:
                if (TextUtils.isEmpty(mWriteverEdMa.getText().toString().trim())) {
                    ToastUtils.showShort(mWriteverEdMa.getHint());
                    return;
                }
                // Accepts only 4 or 6 characters after trimming; for example, a 5-character entry
                // shows the length error, while "1234" passes.
                if (!(mWriteverEdMa.getText().toString().trim().length() == 4)&&!(mWriteverEdMa.getText().toString().trim().length() == 6)) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                startActivity(new Intent(WriteverActivity.this, SetPswActivity.class).putExtra("phone", phone).putExtra("code", mWriteverEdMa.getText().toString().trim()));

                break;

            default:
                break;
        }
    }

}
