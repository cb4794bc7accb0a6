/*
 * Gives a ViewPager one fragment per page from the given list and names each tab from the titles
 * array at the same index.
 */
package com.lc.fxmedia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the goods detail screen (goods, details, comments), titled by the given titles.
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of titles gets an empty title instead of an index error, so titles
        // may be shorter than the fragment list.
        return position < titles.length ? titles[position] : "";
    }
}
