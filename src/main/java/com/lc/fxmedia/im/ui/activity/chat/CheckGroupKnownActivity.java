/*
 * Shows a group announcement by laying out the screen, setting its title and putting the intent's
 * "content" extra into a text view.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;

/**
 * Description : 查看群公告
 */
public class CheckGroupKnownActivity extends BaseActivity {

    protected TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_check_group_known);
        // Must run before the text is set, because textView stays null until initView looks it up.
        initView();
        setTitleName("群公告");
        textView.setText(getIntent().getStringExtra("content"));
    }

    private void initView() {
        textView =  (TextView) findViewById(R.id.text_view);
    }
}
