package com.lc.fxmedia.scanpay;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;
import com.lc.fxmedia.utils.ChangeUtils;

/**
 * 收款失败：付款方余额不足（my/payment 返回 -101）。The only button closes the dialog; the amount
 * stays on the collecting screen for another try.
 */
public class PayFailDialog extends BaseDialog {

    public PayFailDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_pay_fail);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
        ChangeUtils.setViewColor(findViewById(R.id.pay_fail_confirm));
        findViewById(R.id.pay_fail_confirm).setOnClickListener(v -> dismiss());
    }
}
