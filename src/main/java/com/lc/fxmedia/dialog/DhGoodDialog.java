/*
 * Exchange-confirmation dialog bound by ButterKnife; both its cancel and confirm buttons simply
 * dismiss it.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

/**
 * 兑换确认弹框
 */

public class DhGoodDialog extends BaseDialog implements View.OnClickListener {

    TextView mDeleteAddressCancel;
    TextView mconfirm;

    public DhGoodDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_dugood);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Styling is applied after bind, so the field already holds the cancel view.
        ChangeUtils.setViewBackground(mDeleteAddressCancel);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons do nothing.
        switch (v.getId()) {
            case R.id.dh_good_cancel:
                dismiss();
                break;

            case R.id.dh_good_confirm:
                dismiss();
                break;
        }
    }
}
