/*
 * Layout container that holds at most one navigator and forwards pager events to it. Every
 * forwarder does nothing while no navigator is set, so events that arrive before setNavigator are
 * dropped. bindPager and the event methods are package-private and are reached through
 * ViewPagerHelper.
 */
package com.lc.fxmedia.view.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of a CommonNavigator in a layout; ViewPagerHelper.bind makes it follow a pager.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again does nothing, which avoids removing it and adding it
        // back.
        if (this.navigator == navigator) {
            return;
        }
        // Removes any previous navigator; passing null leaves the container empty.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    void bindPager(ViewPager viewPager) {
        if (navigator != null) {
            navigator.bindPager(viewPager);
        }
    }

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
