/*
 * Confirmation dialog with a hint title and a confirm/cancel pair; subclasses supply onAffirm(),
 * which runs only when the confirm background is tapped, and a tap on either control dismisses
 * afterward.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;
import com.lc.fxmedia.utils.ChangeUtils;

public abstract class FxCommonDialog extends BaseDialog implements View.OnClickListener {
    private FrameLayout affirmBg;
    private TextView affirmTv;

    public FxCommonDialog(Context context, String hint) {
        super(context);
        // Content is set in the constructor rather than onCreate, so setAffirmText can be called
        // right after construction, before show().
        setContentView(R.layout.dialog_fx_common);

        ((TextView) findViewById(R.id.affirm_title)).setText(hint);

        affirmTv = (TextView) findViewById(R.id.affirm_affirm);
        affirmBg = (FrameLayout) findViewById(R.id.affirm_iv_bg);
        // The listener sits on the background frame, so its whole area, not only the label,
        // triggers onAffirm.
        affirmBg.setOnClickListener(this);
        ChangeUtils.setViewColor(affirmBg);

        findViewById(R.id.affirm_cancel).setOnClickListener(this);
    }

    public void setAffirmText(String text) {
        affirmTv.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_iv_bg:
                onAffirm();
                break;
        }
        dismiss();
    }

    public abstract void onAffirm();
}
