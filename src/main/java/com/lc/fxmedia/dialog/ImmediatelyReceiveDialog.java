/*
 * Shows a centered claim dialog that also closes on an outside tap; tapping the claim image opens
 * a PrizeDialog, and each handled tap then dismisses this dialog.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

/**
 * 立即领取弹框
 */

public class ImmediatelyReceiveDialog extends BaseDialog {


    TextView mReceiveTitle;
    ImageView mReceiveLjlq;
    ImageView mReceiveDelete;

    public ImmediatelyReceiveDialog(Context context) {
        super(context);
        setContentView(R.layout.immediately_receive);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // Field lookups and click wiring come from ImmediatelyReceiveDialog_ViewBinding, which
        // needs the content view set above.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        // The delete image has no case, so a tap on it goes straight to dismiss.
        switch (view.getId()) {
            case R.id.receive_ljlq:
                PrizeDialog prizeDialog = new PrizeDialog(getContext());
                prizeDialog.show();
                break;
        }
        dismiss();
    }
}
