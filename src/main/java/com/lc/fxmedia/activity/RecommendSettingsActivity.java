/*
 * Shows one switch for the recommendation setting stored in basePreferences. A tap stores the
 * opposite of the switch's current state and then redraws the switch from the stored value, so the
 * view shows what was saved. The same stored value sets the switch when the screen opens.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AddressVisibleView;

/**
 * 推荐管理
 */
public class RecommendSettingsActivity extends BaseActivity {

private AddressVisibleView recommendSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recommend_settings);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName("推荐管理");
        recommendSwitch = (AddressVisibleView)findViewById(R.id.recommend_switch);
        recommendSwitch.setOnClickListener(view -> {
            BaseApplication.basePreferences.saveRecommend(!recommendSwitch.isCheck());
            recommendSwitch.setCheck(BaseApplication.basePreferences.readRecommend());
        });
        recommendSwitch.setCheck(BaseApplication.basePreferences.readRecommend());
    }
}
