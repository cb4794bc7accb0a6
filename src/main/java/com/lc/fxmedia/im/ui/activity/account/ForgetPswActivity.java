/*
 * First step of the password reset: the user enters a phone number, prefilled from saved
 * preferences, and the next button requests an SMS code for it. On a zero result the activity
 * starts Forgetpsw2Activity and passes the phone as the "phone" extra.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

public class ForgetPswActivity extends BaseActivity {

    EditText mForgetpswEdPhone;
    LinearLayout mForgetpswNext;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The phone is read back from the request object, so the extra holds the number
                // that was actually sent.
                startActivity(new Intent(context, Forgetpsw2Activity.class)
                        .putExtra("phone", memberGetCodePost.phone));
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.forget_psw_no));
        mForgetpswEdPhone.setText(BaseApplication.basePreferences.getPhone());
        // Places the cursor after the prefilled number; for example, an 11-digit stored phone
        // gives selection 11.
        mForgetpswEdPhone.setSelection(BaseApplication.basePreferences.getPhone().length());
    }


    public void onClick(View view) {

        // Clicks from other views, and numbers rejected by PhoneUtils.checkPhone, send nothing.
        if (view.getId() != R.id.forgetpsw_next || !PhoneUtils.checkPhone(mForgetpswEdPhone.getText().toString().trim())) {
            return;
        }
        memberGetCodePost.phone = mForgetpswEdPhone.getText().toString().trim();
        // Type "2" is the same value Forgetpsw2Activity sends for its code and check requests in
        // this flow.
        memberGetCodePost.type = "2";
        memberGetCodePost.execute(context, true);
    }
}
