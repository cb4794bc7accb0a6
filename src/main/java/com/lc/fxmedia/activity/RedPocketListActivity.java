/*
 * Shows red packets as three swipeable fragment pages under a custom tab strip. Tapping a tab
 * moves the pager, and swiping the pager moves the tab, so the two stay in step in both
 * directions. Each page's fragment is created from its index turned into a status string.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.fragment.RedPocketListFragment;
import com.lc.fxmedia.view.RedPockListTab;

public class RedPocketListActivity extends BaseActivity{

    RedPockListTab redPockListTab;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_pocket_list);
        setTitleName("红包");
        setRightImage(R.mipmap.collage_more);
        // Tab to pager: selecting a tab moves the pager to the same index.
        redPockListTab.setOnSelectListener(new RedPockListTab.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager to tab: a swipe updates the highlighted tab.
                redPockListTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each page lists the red packets of its tab: status "0" unused, "1" used, "2" expired.
                return RedPocketListFragment.getInstance(String.valueOf(i));
            }

            @Override
            public int getCount() {
                // The fixed count of 3 limits getItem to indexes 0, 1 and 2.
                return 3;
            }
        });
    }

    @Override
    public void onRightItemClick(View v) {

    }
}
