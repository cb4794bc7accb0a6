/*
 * Alert dialog with a fixed layout that holds a title, a cancel button and a confirm button. The
 * cancel button dismisses the dialog. onCreate runs when the dialog is first shown: it finds the
 * views and applies the cancel-button visibility chosen earlier through setCancelButtonHide. That
 * setter must therefore be called before the dialog is shown.
 */
package com.lc.fxmedia.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lc.fxmedia.R;

/**
 * Dialog 确认弹框
 */
public class ConfirmDialog extends AlertDialog {
    private TextView mTvTitle, mTvDescribe;
    private Button mBtCancel, mBtConfirm;
    /**
     * Visibility applied to the cancel button in onCreate. The default INVISIBLE hides the button
     * but keeps its space.
     */
    private int hideCancel = View.INVISIBLE;
    private OnConfirmListener listener;


    /**
     * Protected, so only classes in this package and subclasses can create it.
     */
    protected ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stytle_one);
        mTvTitle = (TextView) findViewById(R.id.dialog_confirm_tile);
        mTvDescribe = (TextView) findViewById(R.id.dialog_confirm_tile);
        mBtCancel = (Button) findViewById(R.id.dialog_confirm_cancel);
        mBtConfirm = (Button) findViewById(R.id.dialog_confirm_confirm);

        // Read only once, in onCreate, so calling setCancelButtonHide after the first show does
        // not change the button.
        mBtCancel.setVisibility(hideCancel);

        mBtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.dialog_stytle_one);
    }

    /**
     * true gives GONE, which removes the button from the layout. false gives INVISIBLE, the same
     * as the default. The button is unseen either way, and a null Boolean throws when it is
     * unboxed.
     */
    public void setCancelButtonHide(Boolean hide) {
        hideCancel = hide ? View.GONE : View.INVISIBLE;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    interface OnConfirmListener {
        void onConfirm();
    }
}
