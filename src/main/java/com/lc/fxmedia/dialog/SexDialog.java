/*
 * Subclasses implement onMan and onWoman. The constructor loads the layout at the bottom of the
 * window and routes all three buttons to one onClick, which calls the matching callback by id and
 * then always dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lc.fxmedia.R;

/**
 * 选择性别：男、女、取消。The chosen callback runs before the dialog closes.
 */
public abstract class SexDialog extends BaseDialog implements View.OnClickListener {

    public SexDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sex);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Bottom gravity together with SOFT_INPUT_ADJUST_NOTHING keeps the sheet at the bottom
        // edge even if a keyboard appears.
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.sex_man).setOnClickListener(this);
        findViewById(R.id.sex_woman).setOnClickListener(this);
        findViewById(R.id.sex_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // sex_cancel matches no case, so it only reaches dismiss.
        switch (v.getId()) {
            case R.id.sex_man:
                onMan();
                break;
            case R.id.sex_woman:
                onWoman();
                break;
        }
        dismiss();
    }

    /**
     * Runs before dismiss, while the dialog is still showing.
     */
    protected abstract void onMan();

    protected abstract void onWoman();
}
