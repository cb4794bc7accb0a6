/*
 * Notice dialog saying that only the named group owner may edit the announcement; onViewClicked
 * closes it and finishes the hosting Activity.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;

public class GroupKnownDialog extends BaseDialog {

    TextView tv;

    public GroupKnownDialog(Context context, String name) {
        super(context);
        setContentView(R.layout.dialog_group_known);
        ButterKnife.bind(this);

        tv.setText("只有群主" + name + "才能编辑群公告");

    }

    public void onViewClicked() {
        // Assumes getContext() is a ContextWrapper whose base context is an Activity; any other
        // context throws ClassCastException.
        dismiss();
        ((Activity) ((ContextWrapper) getContext()).getBaseContext()).finish();
    }
}
