/*
 * Bottom-anchored two-row confirmation sheet: items[0] labels the top row and items[1] labels an
 * action row drawn in the text_red color, whose tap runs the subclass's clear(). The cancel row
 * and the action row both dismiss the dialog. The top row only shows text and has no listener.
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

public abstract class ClearHistoryDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must hold at least two entries. They are read in onCreate, so an array with fewer than two
     * fails when the dialog is first shown, not when it is built.
     */
    private String[] items;

    public ClearHistoryDialog(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_head);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        dialogWindow.setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.head_album)).setText(items[0]);
        ((TextView) findViewById(R.id.head_camera)).setText(items[1]);
        ((TextView) findViewById(R.id.head_camera)).setTextColor(getContext().getResources().getColor(R.color.text_red));

        findViewById(R.id.head_camera).setOnClickListener(this);
        findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_camera:
                clear();
                break;
        }
        dismiss();
    }

    protected abstract void clear();
}
