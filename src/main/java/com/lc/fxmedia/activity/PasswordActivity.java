/*
 * Collects a payment password from an on-screen number pad and verifies it with
 * VerifyPayPasswordPost; a code of 0 opens AddBankCardActivity and closes this screen. Key presses
 * feed PayEditText, and its input-finished listener sends the completed entry.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.VerifyPayPasswordPost;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.Keyboard;
import com.lc.fxmedia.view.PayEditText;
import com.zcx.helper.http.AsyCallBack;

public class PasswordActivity extends BaseActivity {

    PayEditText payEditText;
    Keyboard keyboard;
    private boolean isWayWithdrawal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_password_layout);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.authenticate));

        isWayWithdrawal = getIntent().getBooleanExtra("isWayWithdrawal", false);

        // Twelve keys laid out as a phone pad: positions 0–8 are 1–9, 9 is a blank key, 10 is 0
        // and 11 is the delete key.
        String[] numArray = new String[]{"1", "2", "3", "4", "5",
                "6", "7", "8", "9", "", "0", "<<"};
        keyboard.setKeyboardKeys(numArray);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {

                // Positions 0–8 and 10 append their label, so position 10 adds "0". Position 9
                // does nothing, and position 11 removes the last character.
                if (position < 11 && position != 9) { // 点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position != 9) { // 点击退格键
                        if (position == 11) {
                            payEditText.remove();
                        }
                    }

                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputPay) {
                // The field is cleared at once; the string already passed in still goes to the
                // request.
                payEditText.removeAll();
                verifyPoast.pay_password = inputPay;
                verifyPoast.execute();
            }
        });

    }

    private VerifyPayPasswordPost verifyPoast = new VerifyPayPasswordPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel info) throws Exception {
            // The server message is shown for every response, success or not.
            ToastUtils.showShort(info.message);
            if(info.code == 0) {
                startActivity(new Intent(context, AddBankCardActivity.class));
                finish();
            }
        }
    });
}
