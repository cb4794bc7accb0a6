/*
 * Centered dialog that shows the amount a member cut from the price, with the member's avatar
 * loaded by Glide. Any view routed to onClick dismisses it.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CutDetailsGet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

public class CutMoneyDialog extends BaseDialog {
    ImageView mDialogDelete;
    RoundedImageView mDialogIv;
    TextView mDialogIknow;
    TextView kdmoney;



    public CutMoneyDialog(final Context context, CutDetailsGet.CutMember cutMember) {
        super(context);
        setContentView(R.layout.dialog_cut_money);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.getAttributes();
        // With this mode, the keyboard neither resizes nor pans the window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
        // For cut_price "5.20" the text reads 砍掉了¥5.20.
        kdmoney.setText("砍掉了"+"¥"+cutMember.cut_price);
        GlideLoader.getInstance().get(context, cutMember.avatar, mDialogIv);

    }

    /**
     * The switch has no cases, so every bound click just dismisses the dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
        }
        dismiss();
    }

}
