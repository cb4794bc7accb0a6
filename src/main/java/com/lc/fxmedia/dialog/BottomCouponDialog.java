/*
 * Bottom sheet offering three actions on a coupon; subclasses supply onDelete and onExplain. Every
 * tap, cancel included, ends in dismiss, and the cancel button has no callback of its own.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lc.fxmedia.R;

/**
 * 优惠券更多操作：删除优惠券、使用说明、取消。The chosen callback runs before the dialog closes.
 */
public abstract class BottomCouponDialog extends BaseDialog implements View.OnClickListener {

    public BottomCouponDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom_coupon);
        Window window = getWindow();
        // The sheet is pinned to the bottom of the window and does not resize when the keyboard
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.bottom_coupon_delete).setOnClickListener(this);
        findViewById(R.id.bottom_coupon_explain).setOnClickListener(this);
        findViewById(R.id.bottom_coupon_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_coupon_delete:
                onDelete();
                break;
            case R.id.bottom_coupon_explain:
                onExplain();
                break;
        }
        // Reached for all three buttons. Cancel matches no case, so it only closes the sheet.
        dismiss();
    }

    protected abstract void onDelete();

    protected abstract void onExplain();
}
