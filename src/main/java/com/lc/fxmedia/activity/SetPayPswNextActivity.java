/*
 * Second step of setting a payment password: the user re-enters a six-field PIN on a custom
 * on-screen keyboard, and it is checked against the first entry passed in the launching Intent as
 * "pwd". Key taps feed the PayEditText, which calls back once input is complete. On a match, the
 * password is sent through SetPayPasswordPost. If the server returns code 0, a SecurityType event
 * is posted so other screens can refresh, and this screen closes. On a mismatch it closes straight
 * away, so the user must start again from the first step.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.SetPayPasswordPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.Keyboard;
import com.lc.fxmedia.view.PayEditText;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class SetPayPswNextActivity extends BaseActivity {

    Keyboard keyboard;
    PayEditText payEditText;
    TextView tv;

    //设置支付密码
    private SetPayPasswordPost setPayPasswordPost = new SetPayPasswordPost(new AsyCallBack<Info>() {
        // The server message is shown whatever the result; only code 0 posts the event and closes
        // the screen.
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new SecurityType());
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_set_paypsw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.setpaypsw));
        tv.setText(R.string.ensure_pwd);
        //输入密码
        String[] mKeys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
        keyboard.setKeyboardKeys(mKeys);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Position 10 ("0") passes this test while blank position 9 is excluded, so digit
                // keys append their label.
                if (position < 11 && position != 9) { //点击0~9按钮
                    payEditText.add(value);
                } else { //点击退格键
                    // Only position 11 deletes; a tap on blank position 9 reaches this branch and
                    // does nothing.
                    if (position != 9 && position == 11) {
                        payEditText.remove();
                    }
                }
            }
        });

        //支付密码输入监听
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                // The first entry comes from the previous screen under the extra "pwd"; a missing
                // extra never matches.
                if (password.equals(getIntent().getStringExtra("pwd"))) {
                    setPayPasswordPost.pay_password = password;
                    setPayPasswordPost.execute();
                } else {
                    ToastUtils.showShort("两次新密码输入不一致");
                    finish();
                }
            }
        });
    }
}
