/*
 * First step of resetting the payment password. The user enters a phone number, prefilled from the
 * stored account phone, and the next button requests a verification code through
 * MemberGetCodePost. A text watcher runs on every edit and makes the button clickable, with the
 * active background, only while the field holds exactly 11 characters. A code-0 response opens
 * ForgetPayPsw2Activity with the number in the "phone" extra.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

public class ForgetPayPswActivity extends BaseActivity implements View.OnClickListener {
    EditText mForgetpswEdPhone;
    LinearLayout mForgetpswNext;
    private MemberGetCodePost memberGetCodePost=new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The phone is taken from the request object, not the field, so the next screen
                // gets the number that was actually sent even if the field changed in the
                // meantime.
                startActivity(new Intent(context, ForgetPayPsw2Activity.class).putExtra("phone", memberGetCodePost.phone));
            }
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_paypsw);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.forget_pay_psw));
        ChangeUtils.setViewBackground(mForgetpswNext);
        mForgetpswEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged: ","xxx"+count );
                // Only the length is checked here; for example, 10 digits leave the button
                // inactive. The number's format is checked later, by PhoneUtils.checkPhone on
                // click.
                if (s.length() == 11) {
                    mForgetpswNext.setBackgroundResource(R.drawable.solid_e7_corner4);
                    mForgetpswNext.setOnClickListener(ForgetPayPswActivity.this);
                } else {
                    mForgetpswNext.setBackgroundResource(R.drawable.solid_d8_corner7);
                    // Removing the listener, not the background change, is what makes the button
                    // stop responding.
                    mForgetpswNext.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is registered before this call, so the prefilled number also sets the button
        // state. A stored 11-character phone makes the button clickable at once.
        mForgetpswEdPhone.setText(BaseApplication.basePreferences.getPhone());
        // Moves the cursor to the end of the prefilled text.
        mForgetpswEdPhone.setSelection(mForgetpswEdPhone.getText().length());
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.forgetpaypsw_next:
                // If checkPhone rejects the number, this method sends no request.
                if (PhoneUtils.checkPhone(mForgetpswEdPhone.getText().toString().trim())) {
                    memberGetCodePost.phone = mForgetpswEdPhone.getText().toString().trim();
                    memberGetCodePost.type = "2";
                    memberGetCodePost.execute(context, true);
                }
                break;
        }
    }
}
