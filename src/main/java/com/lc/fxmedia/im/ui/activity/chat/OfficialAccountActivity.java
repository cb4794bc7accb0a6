/*
 * Shows a static introduction screen for an article account, titled in onCreate, with no data
 * loading.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;

public class OfficialAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_account);
        setTitleName("文章号简介");
    }
}
