/*
 * Supplies the pager with fragments, tab titles and custom tab views from three parallel lists
 * kept by reference. The fragment list alone fixes the page count. The times and states lists must
 * therefore be at least as long as it, or getPageTitle and getTabView throw
 * IndexOutOfBoundsException for the last positions.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;

import java.util.List;

/**
 * The rush-sale intervals: one fragment per interval, and a tab view with its time and state.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> times;
    private List<String> states;

    public MyFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> times, List<String> states) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.times = times;
        this.states = states;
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
        return times.get(position);
    }

    /** The tab of an interval: its time above its state. */
    public View getTabView(int position) {
        // Inflated with a null root, so the layout parameters on the row's root are dropped and
        // the tab host sizes the view; each call builds a new view.
        View view = LayoutInflater.from(context).inflate(R.layout.row_rush_tab, null);
        ((TextView) view.findViewById(R.id.rush_tab_time)).setText(times.get(position));
        ((TextView) view.findViewById(R.id.rush_tab_state)).setText(states.get(position));
        return view;
    }
}
