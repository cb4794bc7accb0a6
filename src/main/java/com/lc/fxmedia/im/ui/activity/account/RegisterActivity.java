/*
 * First step of phone registration. The user enters a phone number and accepts the agreement; a
 * code request is then sent, and on result code 0 WriteverActivity opens with the number as the
 * "phone" extra. Views are bound in onAsyLayoutInit after the layout loads asynchronously, so the
 * fields are null before then. onClick reuses one MemberGetCodePost, setting its phone and type
 * just before each execute, and the success callback reads the phone back from that same object.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AgreementView;
import com.lc.fxmedia.view.MyClickText;
import com.zcx.helper.http.AsyCallBack;

public class RegisterActivity extends BaseActivity {

    EditText mRegisterEdPhone;

    LinearLayout mRegisterNext;
    AgreementView agreementView;
    TextView agreement;
    /**
     * Shared request whose message is shown for every reply, but only code 0 moves on to code
     * entry.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                startActivity(new Intent(context, WriteverActivity.class).putExtra("phone", memberGetCodePost.phone));
            }
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout loads asynchronously, so binding and setup wait for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_register);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.fast_register));
        initTips();
    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_next:
                // A number that fails checkPhone ends the click with no request; the agreement is
                // checked only for numbers that pass.
                if (PhoneUtils.checkPhone(mRegisterEdPhone.getText().toString().trim())) {
                    if (!agreementView.isCheck()) {
                        agreementView.showLoginAgreementDialog(context);
                        return;
                    }
                    memberGetCodePost.phone = mRegisterEdPhone.getText().toString().trim();
                    // The same type "1" is sent again by WriteverActivity when the user resends
                    // the code.
                    memberGetCodePost.type = "1";
                    memberGetCodePost.execute(context, true);

                }

                break;

            default:
                break;
        }
    }

    private void initTips() {
        // Built from four separate spans so that only the two bracketed titles are clickable, each
        // opening a WebActivity with its document.
        SpannableString tips1 = new SpannableString("我已阅读并同意");
        SpannableString tips2 = new SpannableString("《用户协议》");
        SpannableString tips3 = new SpannableString("和");
        SpannableString tips4 = new SpannableString("《隐私政策》");
        tips2.setSpan(new MyClickText(this, () -> WebActivity.startActivitys(context, "用户协议", "https://m.host.example/download/user_agreement.html")), 0, tips2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips4.setSpan(new MyClickText(this, () -> WebActivity.startActivitys(context, "隐私政策", "https://m.host.example/v2.0/html/article_view?article_id=126")), 0, tips4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.append(tips1);
        agreement.append(tips2);
        agreement.append(tips3);
        agreement.append(tips4);
        // LinkMovementMethod is what routes taps on the text to clickable spans; without it the
        // titles would not respond.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
