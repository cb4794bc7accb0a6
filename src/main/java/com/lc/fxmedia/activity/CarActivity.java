/*
 * Shows CarFragment as this screen's content. The layout is requested with setContentViewAsy; in
 * onAsyLayoutInit the views are bound, a navigation manager is created over car_content_layout,
 * and the fragment is added and then shown.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.fragment.CarFragment;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;

public class CarActivity extends BaseActivity {

    public NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_car_fragment_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        navigationManager = NavigationManagerFactory.createV4(this, R.id.car_content_layout);
        navigationManager.addFragment(CarFragment.class);
        navigationManager.show(CarFragment.class);
    }
}
