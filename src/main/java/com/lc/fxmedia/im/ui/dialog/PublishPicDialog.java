/*
 * Bottom-anchored two-choice sheet: items[0] and items[1] label the two rows, which map to
 * onItemOne() and onItemTwo(); the cancel row only closes it. Every handled tap dismisses after
 * its callback returns.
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

public abstract class PublishPicDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must hold at least two labels; extra entries are ignored. They are read in onCreate, so a
     * shorter array fails on the first show(), not in the constructor.
     */
    private String[] items;

    public PublishPicDialog(Context context, String[] items) {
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

        findViewById(R.id.head_album).setOnClickListener(this);
        findViewById(R.id.head_camera).setOnClickListener(this);
        findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two rows, such as cancel, skip the callbacks and only dismiss.
        switch (v.getId()) {
            case R.id.head_album:
                onItemOne();
                break;
            case R.id.head_camera:
                onItemTwo();
                break;
        }
        dismiss();
    }

    protected abstract void onItemOne();

    protected abstract void onItemTwo();
}
