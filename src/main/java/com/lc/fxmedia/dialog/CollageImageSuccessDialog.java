/*
 * Abstract centered dialog showing a success layout with one button. A subclass supplies
 * complete(), which runs when that button is clicked, and the dialog closes right after.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;

public abstract class CollageImageSuccessDialog extends BaseDialog {
    @BindView(R.id.collage_success_dialog_wxhy)
    TextView mCollageSuccessDialogWxhy;

    public CollageImageSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_collage_success);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes();
        //软键盘弹出时不调整布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * complete() runs before dismiss(), so the subclass's action happens while the dialog is still
     * showing.
     */
    @OnClick(R.id.collage_success_dialog_wxhy)
    public void onClick() {
        complete();
        dismiss();
    }

    /**
     * Called once for each click on the button, just before the dialog is dismissed.
     */
    public abstract void complete();
}
