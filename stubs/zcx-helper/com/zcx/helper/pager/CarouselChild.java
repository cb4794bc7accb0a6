// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Carousel of T pages: a pager filling the view and, at its bottom, the indicator row that the
 * subclass styles (indicatorLayout, indicator, indicatorOn/Off drawables); getView builds a
 * page and isPlay says whether it turns by itself.
 */
public abstract class CarouselChild<T> extends RelativeLayout {

    protected final ViewPager viewPager;
    protected final LinearLayout indicators;

    public CarouselChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        View row = indicatorLayout(indicators);
        addView(row != null ? row : indicators, lp);
    }

    protected abstract View getView(T t);

    protected abstract View indicatorLayout(LinearLayout indicatorLayout);

    protected abstract View indicator(View indicator);

    protected abstract int indicatorOn();

    protected abstract int indicatorOff();

    protected abstract boolean isPlay();
}
