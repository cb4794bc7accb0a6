/*
 * Final step of the password reset: it takes the new password, sends it with the phone number
 * carried over from the previous screen, and on a zero result code closes the two earlier reset
 * screens through ActivityStack. The visibility toggle switches the password field between hidden
 * and shown. The bound complete button drives onClick, which fills the request object and executes
 * it.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.ForgetLoginPswPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyPassWord;
import com.lc.fxmedia.view.VisibleView2;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;

public class ForgetPsw3Activity extends BaseActivity {
    MyPassWord mForget3EdMa;
    VisibleView2 mForget3Visible;
    LinearLayout mForget3Complete;

    /**
     * One request object serves every submit, and onClick overwrites its fields before each
     * execute. Any response message is toasted, but only code 0 leaves the flow, so a failed reset
     * keeps the user here to try again.
     */
    private ForgetLoginPswPost forgetLoginPswPost = new ForgetLoginPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0){
                BaseApplication.INSTANCE.finishActivity();
                ActivityStack.finishActivity(Forgetpsw2Activity.class);
                ActivityStack.finishActivity(ForgetPswActivity.class);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw3);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.forget_psw_no));
        mForget3Visible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View v, boolean newIsChecked) {
                // A checked toggle means the text is shown, so the field's password mode is the
                // inverse of the toggle state.
                mForget3EdMa.isPassword(!newIsChecked);
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() != R.id.forget3_complete) {
            return;
        }
        // The phone comes from the "phone" extra that Forgetpsw2Activity set when it started this
        // screen.
        forgetLoginPswPost.phone = getIntent().getStringExtra("phone");
        try {
            forgetLoginPswPost.password = mForget3EdMa.getTextString(null);
            forgetLoginPswPost.execute(context, true);
        } catch (Exception e) {
            // Any exception from reading the password or starting the request is only printed, and
            // the screen stays as it is.
            e.printStackTrace();
        }
    }
}
