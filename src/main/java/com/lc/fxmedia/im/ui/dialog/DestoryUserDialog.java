/*
 * Asks the user to confirm deleting the account in a centered dialog. Subclasses put the actual
 * work in destoryUser, which runs before the dialog closes.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;
import com.lc.fxmedia.utils.ChangeUtils;

/**
 * 注销账号确认。Confirm runs destoryUser() and closes the dialog; cancel only closes it.
 */
public abstract class DestoryUserDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The layout and listeners are set in the constructor, so the views exist before the dialog is
     * shown.
     */
    public DestoryUserDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_destory_user);
        Window window = getWindow();
        // The window is neither resized nor panned when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
        findViewById(R.id.destory_user_cancel).setOnClickListener(this);
        findViewById(R.id.destory_user_confirm).setOnClickListener(this);
        ChangeUtils.setViewColor(findViewById(R.id.destory_user_confirm));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.destory_user_confirm) {
            destoryUser();
        }
        // dismiss is outside the if, so any view given this listener also closes the dialog.
        dismiss();
    }

    public abstract void destoryUser();
}
