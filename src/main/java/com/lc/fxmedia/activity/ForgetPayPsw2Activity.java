/*
 * Handles the second step of resetting the pay password. It shows the masked phone passed in the
 * intent, checks an SMS code and moves on to ForgetPayPsw3Activity with the same phone. The next
 * button validates the entered code locally and sends checkSmsPost. The get-code button requests a
 * new code through memberGetCodePost, whose success handler also sends checkSmsPost with whatever
 * is in the input. Both requests use type "2".
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CheckSmsPost;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

/**
 * 描    述： 忘记支付密码2
 */
public class ForgetPayPsw2Activity extends BaseActivity implements View.OnClickListener {

    public String phone;
    TextView mForgetpsw2Phone;
    EditText mForgetpsw2EdMa;
    AppGetVerification mForgetpsw2GetVerification;
    LinearLayout mForgetpsw2Next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpaypsw2);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.forget_pay_psw));
        ChangeUtils.setViewColor(mForgetpsw2Next);

        phone = getIntent().getStringExtra("phone");
        mForgetpsw2Phone.setText(PhoneUtils.getAsteriskPhone(phone));
        // The resend countdown starts as soon as the screen opens.
        mForgetpsw2GetVerification.startCountDown();
    }

    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Only code 0 moves on to the next step; the server message is shown as a toast in
                // every case.
                startActivity(new Intent(context, ForgetPayPsw3Activity.class).putExtra("phone", phone));
            }
        }
    });

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                checkSmsPost.type = "2";
                // The check uses the phone the code was requested for.
                checkSmsPost.phone = memberGetCodePost.phone;
                checkSmsPost.code = mForgetpsw2EdMa.getText().toString().trim();
                checkSmsPost.execute(context);
            }
            // The countdown restarts after every response, whatever its code.
            mForgetpsw2GetVerification.startCountDown();
        }
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpaypsw2_get_verification:
                memberGetCodePost.type = "2";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.forgetpaypsw2_next:
                if (TextUtil.isNull(mForgetpsw2EdMa.getText().toString().trim())) {
                    ToastUtils.showShort(mForgetpsw2EdMa.getHint());
                } else {
                    // Only codes of exactly 4 or 6 characters after trimming pass. Example:
                    // "12345" shows a toast, and break skips the request.
                    if (!(mForgetpsw2EdMa.getText().toString().trim().length() == 4) && !(mForgetpsw2EdMa.getText().toString().trim().length() == 6)) {
                        ToastUtils.showShort("验证码位数有误");
                        break;
                    }

                    checkSmsPost.type = "2";
                    checkSmsPost.phone = phone;
                    checkSmsPost.code = mForgetpsw2EdMa.getText().toString().trim();
                    checkSmsPost.execute(context);
                }
                break;
            default:
                break;
        }
    }
}
