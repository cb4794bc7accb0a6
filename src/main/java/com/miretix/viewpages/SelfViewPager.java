/*
 * ViewPager whose swipe paging can be switched off with setCanSlide, which is true by default.
 * When it is false, both touch methods return false at once, so the pager neither intercepts nor
 * handles touches; they go to its children or parent. setCurrentItem still changes pages.
 */
package com.miretix.viewpages;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SelfViewPager extends ViewPager {

    private boolean canSlide = true;

    public SelfViewPager(@NonNull Context context) {
        this(context, null);
    }

    public SelfViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动
     * @param canSlide
     */
    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSlide && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSlide && super.onInterceptTouchEvent(ev);
    }
}
