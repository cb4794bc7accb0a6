package com.lc.fxmedia.im.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;

public class GroupClearDialog extends BaseDialog {

    TextView tv;

    public GroupClearDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_group_known);
        ButterKnife.bind(this);

        tv.setText("只有群主才能编辑群公告");

    }

    /**
     * Closes the dialog first, then finishes the Activity that getContext() wraps in the dialog's
     * theme.
     */
    public void onViewClicked() {
        dismiss();
        ((Activity) ((ContextWrapper) getContext()).getBaseContext()).finish();
    }
}
