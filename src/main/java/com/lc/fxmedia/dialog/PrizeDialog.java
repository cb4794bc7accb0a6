/*
 * A centered prize dialog that closes when tapped outside it. Its binding class wires the delete
 * image to onClick, which dismisses the dialog.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

public class PrizeDialog extends BaseDialog {

    TextView mPrizeMoney;
    ImageView mPrizeDelete;
    public PrizeDialog(Context context) {
        super(context);
        setContentView(R.layout.prize);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    public void onClick() {
        dismiss();
    }
}
