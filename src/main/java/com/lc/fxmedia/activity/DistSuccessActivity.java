/*
 * Success screen titled with the godist string; after ButterKnife binds views in onAsyLayoutInit,
 * ChangeUtils styles the dist_success view, and tapping that view closes the screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public class DistSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_dist_success);
    }

    @BindView(R.id.dist_success)
    TextView dist;

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // dist stays null until bind runs, so bind must come before setViewColor.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.godist));
        ChangeUtils.setViewColor(dist);
    }

    @OnClick({R.id.dist_success})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dist_success:
                finish();
                break;
        }
    }
}
