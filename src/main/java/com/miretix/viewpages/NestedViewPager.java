/*
 * Claims each touch gesture from its parents at ACTION_DOWN and hands it back as soon as the drag
 * proves more vertical than horizontal; canSlide switches off both this claiming and the pager's
 * own paging.
 */
package com.miretix.viewpages;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * ViewPager for use inside another scrolling or paging view: while it can slide, it keeps its
 * parents from taking the horizontal drag. Swiping can be turned off like SelfViewPager.
 */
public class NestedViewPager extends ViewPager {

    private boolean canSlide = true;
    /**
     * Where the current gesture went down, in this view's coordinates; read again on every move.
     */
    private float downX;
    private float downY;

    public NestedViewPager(@NonNull Context context) {
        this(context, null);
    }

    public NestedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动
     */
    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canSlide) {
            ViewParent parent = getParent();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    if (parent != null) {
                        // Claiming at down keeps a scrolling or paging parent from intercepting
                        // before the pager has seen any movement.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A mostly vertical drag goes back to the parent.
                    if (parent != null && Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                        // Distances are measured from the down point: 5 px across and 20 down
                        // releases the gesture, while equal distances keep it. Nothing claims it
                        // back before the next down.
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With sliding off, the pager consumes no touches and never intercepts, so events go on to
        // its children and back up to its parents.
        return canSlide && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSlide && super.onInterceptTouchEvent(ev);
    }
}
