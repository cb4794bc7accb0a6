/*
 * Lets the user turn the stored advertising preference on or off. When the stored readIsOpenAD
 * flag is "0", a tap only shows a maintenance notice. After a click, and at the end of setup, the
 * switch shows the value read back from basePreferences, not its own toggled state.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AddressVisibleView;
import com.zcx.helper.util.UtilToast;

public class AdSettingsActivity extends BaseActivity {
    private AddressVisibleView ad_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_ad_settings);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName("广告管理");
        ad_switch=findViewById(R.id.ad_switch);
        if(BaseApplication.basePreferences.readIsOpenAD().equals("0")){
            ad_switch.setCheck(false);
        }

        ad_switch.setOnClickListener(v -> {
            if(BaseApplication.basePreferences.readIsOpenAD().equals("0")){
                UtilToast.show("当前程序化广告正在维护，暂时无法开启。");
            }else {
                // Saves the opposite of what the switch shows, then redraws the switch from
                // storage so the view and the preference match.
                BaseApplication.basePreferences.saveAd(!ad_switch.isCheck());
                ad_switch.setCheck(BaseApplication.basePreferences.readAd());
            }
        });

        // The displayed state is finally taken from the stored preference.
        ad_switch.setCheck(BaseApplication.basePreferences.readAd());
    }
}
