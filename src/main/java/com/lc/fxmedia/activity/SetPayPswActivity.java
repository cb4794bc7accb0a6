/*
 * Feeds an on-screen keypad into a six-box password field and hands the finished entry to the next
 * screen. The screen stays on the back stack until an EventBus event reports success. Registration
 * in onAsyLayoutInit is matched by unregistration in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.view.Keyboard;
import com.lc.fxmedia.view.PayEditText;
import com.zcx.helper.bound.BoundView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of setting the payment password: six digits are entered here and passed as "pwd" to
 * SetPayPswNextActivity, which asks for them again and submits them. This screen closes when the
 * password has been set (SecurityType); after a mismatch the user is back here with an empty box.
 */
public class SetPayPswActivity extends BaseActivity {

    @BoundView(R.id.set_paypsw_keyboard)
    Keyboard keyboard;
    @BoundView(R.id.set_paypsw_payedit)
    PayEditText payEditText;
    @BoundView(R.id.set_paypsw_tv)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_set_paypsw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        // Registered before the next screen can be opened, so a SecurityType posted from there is
        // received here.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.setpaypsw));
        tv.setText("请设置6位数字支付密码");
        // Positions 0-8 are "1"-"9", 9 is a blank key, 10 is "0" and 11 is backspace.
        String[] mKeys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
        keyboard.setKeyboardKeys(mKeys);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Digit keys (0-8 and 10) add their label and 11 deletes the last digit. The blank
                // key at 9 matches neither branch, so it does nothing.
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 11) {
                    payEditText.remove();
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                // Cleared first, so coming back after a mismatch starts from an empty box.
                payEditText.removeAll();
                // The entered digits travel only in the intent extra. This screen keeps no copy
                // once the box has been cleared.
                startActivity(new Intent(context, SetPayPswNextActivity.class).putExtra("pwd", password));
            }
        });
    }

    /**
     * Posted by SetPayPswNextActivity once the server has accepted the password.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecurityType securityType) {
        // Any SecurityType closes this screen; the event's content is not read.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
