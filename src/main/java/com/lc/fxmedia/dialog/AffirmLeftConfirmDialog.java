/*
 * Defines a two-title confirm dialog on dialog_affirm2 with caller-provided confirm text. The
 * confirm view gets setViewColor and triggers onAffirm. Both confirm and cancel dismiss the dialog
 * after their handling, so a subclass's onAffirm runs while the dialog is still showing.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public abstract class AffirmLeftConfirmDialog extends BaseDialog implements
        View.OnClickListener {

    public AffirmLeftConfirmDialog(Context context, String title1, String title2, String affirm_text) {
        super(context);
        setContentView(R.layout.dialog_affirm2);
        ((TextView) findViewById(R.id.affirm2_title1)).setText(title1);
        ((TextView) findViewById(R.id.affirm2_title2)).setText(title2);
        ((TextView) findViewById(R.id.affirm2_confirm)).setText(affirm_text);
        // Applied to the confirm view only. The cancel view keeps its layout styling.
        ChangeUtils.setViewColor(((TextView) findViewById(R.id.affirm2_confirm)));
        findViewById(R.id.affirm2_confirm).setOnClickListener(this);
        findViewById(R.id.affirm2_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.affirm2_confirm) {
            onAffirm();

        }
        dismiss();
    }

    public abstract void onAffirm();
}
