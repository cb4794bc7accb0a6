/*
 * Asks the user to confirm logging out in a dialog placed at the bottom of the screen. Subclasses
 * put the logout work in quit. Views are set up in onCreate, so they exist only after the dialog
 * is first shown.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;

/**
 * 退出登录确认。Bottom sheet on dialog_fx_quit: tv_quit logs out through quit(), tv_cancel only
 * closes.
 */
public abstract class QuitFxDialog extends BaseDialog implements View.OnClickListener {

    public QuitFxDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fx_quit);

        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The window is neither resized nor panned for the keyboard and sits at the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_quit)).setText("退出登录");
        // Only these two views get the listener, so onClick sees only them.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_quit).setOnClickListener(this);
    }

    /**
     * quit() runs before dismiss(), and every registered click closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                quit();
                break;
        }
        dismiss();
    }

    /**
     * Runs on the click path, just before the dialog is dismissed.
     */
    protected abstract void quit();
}
