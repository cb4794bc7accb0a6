/*
 * Shows the bargain-rules dialog centred on screen, with the soft keyboard not resizing the
 * window, and closes it when onClick runs.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

/**
 * 砍价规则Dialog
 */

public class CutRuleDialog extends BaseDialog {


    ImageView mKjgzDelete;

    public CutRuleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cut_rule);
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);

    }

    public void onClick() {
        dismiss();
    }
}
