/*
 * Second step of the password reset: it shows the masked phone, lets the user resend the SMS code,
 * and checks the entered code before moving on. The phone arrives as an extra from
 * ForgetPswActivity and is kept in a field that both requests use. A resend can trigger a check
 * directly, while the next button validates the input and runs the check itself. A successful
 * check starts ForgetPsw3Activity with the same phone.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.CheckSmsPost;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class Forgetpsw2Activity extends BaseActivity {
    TextView mForgetpsw2Phone;
    EditText mForgetpsw2EdMa;
    AppGetVerification mForgetpsw2GetVerification;
    LinearLayout mForgetpsw2Next;

    public String phone;

    /**
     * Only code 0 advances; otherwise the toasted message is all the user sees, and they stay on
     * this screen.
     */
    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                startActivity(new Intent(context, ForgetPsw3Activity.class)
                        .putExtra("phone", phone));
            }
        }
    });

    /**
     * On a zero result this callback also submits the current input for checking, without the
     * empty and length checks that the next button applies. The countdown restarts after every
     * response that reaches onSuccess, whatever its code.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                checkSmsPost.type = "2";
                checkSmsPost.phone = memberGetCodePost.phone;
                checkSmsPost.code = mForgetpsw2EdMa.getText().toString().trim();
                checkSmsPost.execute(context);
            }
            mForgetpsw2GetVerification.startCountDown();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpsw2);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.forget_psw_no));
        phone = getIntent().getStringExtra("phone");
        mForgetpsw2Phone.setText(PhoneUtils.getAsteriskPhone(phone));
        // The countdown starts at once, since step one has just sent a code.
        mForgetpsw2GetVerification.startCountDown();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpsw2_get_verification:
                memberGetCodePost.type = "2";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.forgetpsw2_next:
                if (TextUtil.isNull(mForgetpsw2EdMa.getText().toString().trim())) {
                    ToastUtils.showShort(mForgetpsw2EdMa.getHint());
                    return;
                }
                // Only 4 or 6 characters are accepted after trimming; for example, "12345" has
                // length 5, fails both tests and is rejected.
                if (mForgetpsw2EdMa.getText().toString().trim().length() != 4 &&
                        mForgetpsw2EdMa.getText().toString().trim().length() != 6) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                checkSmsPost.type = "2";
                checkSmsPost.phone = phone;
                checkSmsPost.code = mForgetpsw2EdMa.getText().toString().trim();
                checkSmsPost.execute(context);
                break;
        }
    }
}
