/*
 * Final step of resetting the payment password. It takes the phone number from the "phone" extra
 * of the launching intent and the password typed into the box, which is capped at six characters.
 * Both are sent through ForgetPayPswPost when the complete button is clicked. A visibility toggle
 * switches the box between masked and plain text. When the server answers with code 0, the flow
 * closes, and the two earlier reset screens, ForgetPayPsw2Activity and ForgetPayPswActivity, are
 * finished through ActivityStack.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ForgetPayPswPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.VisibleView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppPassword;

public class ForgetPayPsw3Activity extends BaseActivity {
    AppPassword mForget3EdMa;
    VisibleView mForget3Visible;
    LinearLayout mForget3Complete;
    /**
     * The server's message is shown for every successful response. Only code 0 closes the flow, so
     * on any other code the user stays on this screen and can try again.
     */
    private ForgetPayPswPost forgetLoginPswPost=new ForgetPayPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code==0){
                BaseApplication.INSTANCE.finishActivity();
                ActivityStack.finishActivity(ForgetPayPsw2Activity.class);
                ActivityStack.finishActivity(ForgetPayPswActivity.class);
            }
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_paypsw3);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.forget_pay_psw));
        ChangeUtils.setViewColor(mForget3Complete);
        // Limits input to six characters. Longer pasted text is cut by the length filter.
        mForget3EdMa.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mForget3Visible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View v, boolean b) {
                // A checked toggle turns masking off, so the password is shown in plain text.
                mForget3EdMa.isPassword(!b);
            }
        });
    }

    public void onClick(final View view) {
        switch (view.getId()){
            case R.id.forgetpay3_complete:
                // The phone is read from the launching intent on each click rather than stored
                // when the screen is created.
                forgetLoginPswPost.phone=getIntent().getStringExtra("phone");
                // If reading the password throws, the exception is only printed and execute is
                // skipped, so no request goes out.
                try {
                    forgetLoginPswPost.pay_password=mForget3EdMa.getTextString(null);
                    forgetLoginPswPost.execute(context,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
