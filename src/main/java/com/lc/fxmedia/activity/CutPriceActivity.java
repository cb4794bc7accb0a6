/*
 * Hosts two fragments in one container and switches between them with two tab views, which also
 * decides the screen title. The layout is set asynchronously, so binding, EventBus registration
 * and fragment setup wait for onAsyLayoutInit. After setup, the "status" intent extra picks the
 * first tab. The second tab opens only after a login check, and a CutPriceListEvent from the bus
 * switches back to the first tab.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.CutPriceListEvent;
import com.lc.fxmedia.fragment.CutGoodFragment2;
import com.lc.fxmedia.fragment.CutMyFragment;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CutPriceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind from the view with id cut_navigation1; myCut comes from
     * cut_navigation2.
     */
    TextView cutShop;
    TextView myCut;
    public NavigationManager navigationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the layout asynchronously; setup that needs views is done in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_cut_price);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must come before the onClick call at the end of this method, because cutShop and myCut
        // are null until bound.
        ButterKnife.bind(this);
        setTitleName("砍价免费拿");

        // Registered here rather than in onCreate, so events are only taken once the navigation
        // manager exists.
        EventBus.getDefault().register(this);
        navigationManager = NavigationManagerFactory.createV4(this, R.id.cut_layout);
        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object navigationId, int targetPosition) {
            }
        });
        // Both fragment classes are registered up front so that show can select either by class
        // later.
        navigationManager.addFragment(CutGoodFragment2.class, CutMyFragment.class);
        // Reuses the click handler to choose the starting tab. For example, status=true shows the
        // goods fragment, while a false or missing extra goes through the login-gated second tab.
        onClick(getIntent().getBooleanExtra("status", false) ? cutShop : myCut);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cut_navigation1:
                setTitleName("砍价免费拿");
                navigationManager.show(CutGoodFragment2.class);
                break;


            case R.id.cut_navigation2:
                // The fragment switch happens inside the callback, so without a login the title
                // and visible fragment stay as they were. The 200 is passed on to the login check.
                LoginActivity.CheckLoginStartActivity(CutPriceActivity.this,
                        new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String user_id) {
                                setTitleName(getResources().getString(R.string.wdkj));
                                navigationManager.show(CutMyFragment.class);
                            }
                        }, 200);

                break;
        }
    }

    /**
     * Switches back to the first tab by looking up its view and sending it through the same
     * onClick path as a tap.
     */
    @Subscribe
    public void onEvent(CutPriceListEvent event) {
        onClick(findViewById(R.id.cut_navigation1));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onAsyLayoutInit.
        EventBus.getDefault().unregister(CutPriceActivity.this);
    }
}
