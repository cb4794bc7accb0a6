/*
 * Shows the user's group-buy orders as four swipeable pages under a tab bar, and lets the caller
 * share one group buy that is still in progress. onCreate binds the views, sets the title, hides
 * the right title button and calls initTab, which builds both the tabs and the pager. Tab index
 * and page index are the same number, and two listeners keep them in step in both directions.
 * onShare builds a share dialog for one order and registers this activity as its listener, so the
 * three platform callbacks report the share result as a short toast.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.ActivityGoodsShareDialog;
import com.lc.fxmedia.entity.SpellOrderListBean;
import com.lc.fxmedia.entity.TabEntity;
import com.lc.fxmedia.fragment.SpellOrderFragment;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.CommonViewPagerAdapter;
import com.lc.fxmedia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的拼购
 */
public class SpellOrderActivity extends BaseActivity implements PlatformActionListener{

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so no code may touch these views
     * before that call.
     */
    @BindView(R.id.title_name)TextView tvTitle;
    @BindView(R.id.title_right)TextView tvRight;

    @BindView(R.id.common_tab)CommonTabLayout mCommonTabLayout;
    @BindView(R.id.rc_view_pager)ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_order);
        ButterKnife.bind(this);
        tvTitle.setText("我的拼购");
        tvRight.setVisibility(View.GONE);
        initTab();
    }

    private void initTab(){
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The order of the titles fixes the status each position stands for: 0 all, 1 in progress,
        // 2 succeeded, 3 failed.
        String[] mTitles = new String[]{"全部", "进行中", "成功", "失败"};
        for (String mTitle : mTitles) {
            tabEntities.add(new TabEntity(mTitle, 0, 0));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping tab 2 moves the pager to page 2; the page listener below handles the
                // other direction.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });

        CommonViewPagerAdapter viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        // Fragments are added in the same order as the titles, so page i holds
        // SpellOrderFragment.onNewInstance(i); adding a tab means adding a fragment at the
        // matching index.
        viewPagerAdapter.addFragment(SpellOrderFragment.onNewInstance(0));
        viewPagerAdapter.addFragment(SpellOrderFragment.onNewInstance(1));
        viewPagerAdapter.addFragment(SpellOrderFragment.onNewInstance(2));
        viewPagerAdapter.addFragment(SpellOrderFragment.onNewInstance(3));

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //分享拼购中商品
    public void onShare(SpellOrderListBean.ResultEntity.DataEntity entity){
        GoodTitleItem goodTitleItem=new GoodTitleItem();
        goodTitleItem.title=entity.getGoods_name();
        goodTitleItem.store_id=entity.store_id;
        goodTitleItem.good_id=entity.getGoods_id()+"";
        goodTitleItem.is_merge=true;
        // Example: surplus 2, single price 9.9 and goods name Tea give "[仅剩2人]我9.9元领到了Tea,快来一起拼!".
        String spellDectRemd= "[仅剩"+entity.getSurplus_num()+"人]我"+entity.getSingle_price()
                +"元领到了"+entity.getGoods_name()+",快来一起拼!";
        ActivityGoodsShareDialog mActivityGoodsShareDialog = new ActivityGoodsShareDialog(this, goodTitleItem, entity.getShare_h5(), entity.getFile(), spellDectRemd, "", "4",entity.getSurplus_num());
        // Registers this activity so the dialog can report the outcome through onComplete, onError
        // and onCancel below.
        mActivityGoodsShareDialog.setPlatformActionListener(this);
        mActivityGoodsShareDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }
}
