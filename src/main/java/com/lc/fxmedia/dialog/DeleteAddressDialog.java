/*
 * Confirmation dialog whose message and two button labels come from the caller. Cancel only
 * dismisses it, while the confirm button hands off to the subclass's onDelete. The views are
 * filled by ButterKnife, so the text setters must run after bind.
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

public abstract class DeleteAddressDialog extends BaseDialog implements View.OnClickListener {

    TextView mDeleteAddressCancel;
    TextView mDeleteAddressDelete;
    TextView center;

    public DeleteAddressDialog(Context context, String centerString, String canceString, String complete) {
        super(context);
        setContentView(R.layout.dialog_delete_address);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        center.setText(centerString);
        ChangeUtils.setViewBackground(mDeleteAddressDelete);
        mDeleteAddressCancel.setText(canceString);
        mDeleteAddressDelete.setText(complete);
    }

    /**
     * The delete case does not dismiss here, so the dialog stays open unless onDelete closes it.
     * Ids other than the two buttons are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_address_cancel:
                dismiss();
                break;

            case R.id.delete_address_delete:
                onDelete();
                break;
        }
    }

    public abstract void onDelete();

}
