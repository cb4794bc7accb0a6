/*
 * Shows a confirm-or-cancel dialog whose confirm area runs the subclass's onAffirm; either button
 * then closes the dialog.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public abstract class GestureLockDialog extends BaseDialog implements View.OnClickListener {

    private FrameLayout affirmBg;

    public GestureLockDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_gesture_lock);
        affirmBg = (FrameLayout) findViewById(R.id.affirm_iv_bg);
        affirmBg.setOnClickListener(this);
        ChangeUtils.setViewColor(affirmBg);
        findViewById(R.id.affirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm background triggers onAffirm; a tap on the cancel view falls through to
        // dismiss alone.
        if (view.getId() == R.id.affirm_iv_bg) {
            onAffirm();
        }
        dismiss();
    }


    public abstract void onAffirm();
}
