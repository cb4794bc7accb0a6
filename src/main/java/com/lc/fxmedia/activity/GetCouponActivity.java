/*
 * Hosts two coupon fragments in one container and switches between them: GetCouponGetFragment for
 * the first tab and GetCouponChangeFragment for the second. The NavigationManager shows a fragment
 * by class. Its change callback then resets both tab views, records the index and sets the
 * matching title. The starting tab comes from the "status" intent extra. The title bar's right
 * image opens the coupon rules page in WebActivity.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.fragment.GetCouponChangeFragment;
import com.lc.fxmedia.fragment.GetCouponGetFragment;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

public class GetCouponActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout navigation1;
    RelativeLayout navigation2;
    public NavigationManager navigationManager;
    TextView navigationTv1;
    TextView navigationTv2;
    /**
     * Index of the tab last shown. It is set by the navigation callback.
     */
    private int postion=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_get_coupon);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.lqzx));

        ChangeUtils.setViewColor(navigationTv1, R.color.coupon_red);
        ChangeUtils.setViewColor(navigationTv2, R.color.coupon_orange);
        // Fragments are placed into the get_coupon_layout container through the v4 fragment API.
        navigationManager = NavigationManagerFactory.createV4(this, R.id.get_coupon_layout);
        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object position, int index) {
                // On every switch, both tabs get their normal icon and white text.
                checkTab(navigation1, R.mipmap.lzhx_lq_normal, getResources().getColor(R.color.white));
                checkTab(navigation2, R.mipmap.lzhx_hq_normal, getResources().getColor(R.color.white));
                postion=index;
                // The index follows the order given to addFragment, so index 0 always shows the
                // first title.
                switch (index){
                    case 0:
                        setTitleName(getResources().getString(R.string.lqzx));
                        break;
                    case 1:
                        setTitleName(getResources().getString(R.string.hqzx));
                        break;
                }
            }

            // Each tab must have an ImageView as child 0 and a TextView as child 1; any other
            // layout fails these casts.
            private void checkTab(ViewGroup viewGroup, int ivId, int color) {
                ((ImageView) viewGroup.getChildAt(0)).setImageResource(ivId);
                ((TextView) viewGroup.getChildAt(1)).setTextColor(color);
            }
        });
        // This order sets the indexes used in the callback: 0 is GetCouponGetFragment and 1 is
        // GetCouponChangeFragment.
        navigationManager.addFragment(new Class[]{GetCouponGetFragment.class, GetCouponChangeFragment.class});

        // A status of "0" starts on the first tab, and any other value starts on the second.
        // Calling onClick directly reuses the same switch as a user tap.
        onClick(getIntent().getStringExtra("status").equals("0") ? navigation1 : navigation2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getc_coupon_navigation1:
                navigationManager.show(GetCouponGetFragment.class);
                break;
            case R.id.getc_coupon_navigation2:
                navigationManager.show(GetCouponChangeFragment.class);
                break;
            case R.id.title_right_image:
                // Opens the rules page in WebActivity with a fixed title and address.
                WebActivity.startActivitys(this, "优惠券规则", "https://m.mall.example/v2.0/html/article_view?article_id=25");
                break;
        }
    }

    /**
     * Returns the title bar's root view, looked up by id on each call.
     */
    public View getTitleRoot() {
        return findViewById(R.id.rl_title_root);
    }
}
