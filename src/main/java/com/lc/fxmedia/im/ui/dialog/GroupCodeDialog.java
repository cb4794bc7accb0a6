/*
 * Bottom-anchored two-button sheet that reuses the quit layout, relabels its action button with a
 * fixed text, and calls the subclass's save() when that button is tapped; cancel and action both
 * dismiss.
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

public abstract class GroupCodeDialog extends BaseDialog implements View.OnClickListener {

    public GroupCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fx_quit);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The layout is applied in onCreate, so the views exist only after the first show().
        // Keyboard resizing is turned off and the window is pinned to the bottom of the screen.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        dialogWindow.setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_quit).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_quit)).setText("保存图片");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                save();
                break;
        }
        dismiss();
    }

    protected abstract void save();
}
