/*
 * Centred dialog shown after an exchange succeeds. Subclasses supply share(), and onClick runs it
 * and then closes the dialog.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

public abstract class ExchangeSuccessDialog extends BaseDialog {
    TextView share;

    public ExchangeSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.exchange_success);
        ButterKnife.bind(this);
        // 设置window属性
        Window window = getWindow();
        window.getAttributes();
        // Keeps the dialog from resizing or moving when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);

    }


    public abstract void share();


    /**
     * share() runs while the dialog is still showing, and dismiss comes after it.
     */
    public void onClick() {
        share();
        dismiss();
    }
}
