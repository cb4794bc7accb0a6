/*
 * Shows the installed app version, read through AppUtils, and opens the feedback summary screen
 * from its feedback row.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_layout);
        setTitleName("检查新版本");
        String appVersionName = AppUtils.getAppVersionName();
        tvVersion.setText("当前版本："+appVersionName);
    }

    /**
     * Three rows are routed here by the view binding, but only the feedback row has a case; the
     * function and version rows do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback:
                FeedbackSummaryActivity.start(null,null);
                break;
        }
    }
}
