/*
 * A ViewPager whose height is fitted to one of its children, falling back to minHeight when that
 * child measures zero. It can also ignore touches so the pages cannot be swiped.
 */
package com.miretix.viewpages;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class WrapHeightViewpager extends ViewPager {
    private int current;
    private int height = 0;
    private int minHeight = 0;
    private boolean canSlide = true;

    public WrapHeightViewpager(Context context) {
        super(context);
    }


    public WrapHeightViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the child at index current with an unbounded height, then forces the pager to
        // exactly that height. The height field keeps the last measured value.
        if (getChildCount() > current) {
            View view = getChildAt(current);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        if (height == 0) {
            height = minHeight;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Stores the index for the next measure and reapplies the last measured height through the
     * layout params, which requests a new layout.
     */
    public void resetHeight(int current) {
        this.current = current;
        if (getChildCount() > current) {
            if (height == 0) {
                height = minHeight;
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }

            setLayoutParams(layoutParams);
        }
    }


    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When sliding is off, both touch methods return false, so the pager neither intercepts
        // nor handles the drag.
        if (canSlide) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
