/*
 * Opens a screen that only shows the activity_group_name_edit layout; nothing in it is bound or
 * wired here.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;

public class ExtraEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_name_edit);
    }

}
