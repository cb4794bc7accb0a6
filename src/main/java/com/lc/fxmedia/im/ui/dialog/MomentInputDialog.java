/*
 * Dialog that only inflates the moment-input layout in its constructor, with no listeners or
 * behavior of its own.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.content.Context;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;

public class MomentInputDialog extends BaseDialog{
    public MomentInputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_moment_input_layout);
    }
}
