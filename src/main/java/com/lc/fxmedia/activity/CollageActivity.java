/*
 * Hosts two fragments, CollageShopFragment and CollageMyFragment, inside R.id.collage_layout and
 * switches between them. The two navigation text views, a Page event, or the status extra at start
 * pick the tab. The second tab is shown only through a login check, and the title text changes
 * with the tab.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.Page;
import com.lc.fxmedia.fragment.CollageMyFragment;
import com.lc.fxmedia.fragment.CollageShopFragment;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageActivity extends BaseActivity implements View.OnClickListener {
    TextView collageShop;
    TextView collageMy;
    public NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The async layout defers view setup to onAsyLayoutInit, which does the binding and
        // fragment registration.
        setContentViewAsy(R.layout.activity_collage);

    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.pt));
        EventBus.getDefault().register(this);
        // The manager must exist and hold both fragment classes before the first onClick calls
        // show.
        navigationManager = NavigationManagerFactory.createV4(this, R.id.collage_layout);
        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object o, int i) {
            }
        });
        navigationManager.addFragment(new Class[]{CollageShopFragment.class, CollageMyFragment.class});
        Log.e("onAsyLayoutInit: ","xxx");
        // status true opens the shop tab; a missing or false extra opens the "my" tab, which goes
        // through the login check.
        onClick(getIntent().getBooleanExtra("status", false) ? collageShop : collageMy);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Page page) {
        Log.e("onEvent: ","page"+page.page);
        // "0" selects the shop tab and any other value selects the "my" tab; page.page must not be
        // null.
        if (page.page.equals("0"))
            onClick(collageShop);
        else
            onClick(collageMy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_text1:
                setTitleName(getResources().getString(R.string.pt));
                navigationManager.show(CollageShopFragment.class);
                break;
            case R.id.navigation_text2:
                // The tab switch and title change happen only in the login callback, after a user
                // id is available.
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        setTitleName(getResources().getString(R.string.wdpt));
                        navigationManager.show(CollageMyFragment.class);
                    }
                },200);
                break;
        }
    }

    /**
     * Returns the view with id rl_root, or null if the current layout lacks it.
     */
    public View getTitleRoot() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }
}
