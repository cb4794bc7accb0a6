/*
 * Scroll view that decides per drag whether to take it: it records the touch-down point and
 * intercepts only moves that are more vertical than horizontal, and never while needScroll is
 * false.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Scroll view that takes over only vertical drags, so sideways swipes reach the pager inside it.
 * With setNeedScroll(false) it takes over no drag at all and the views inside scroll by
 * themselves.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Read on every move, so a change takes effect within a running gesture.
     */
    private boolean needScroll = true;
    private float downX;
    private float downY;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Passed to super so NestedScrollView records its own down state for later moves,
                // but the down itself is never intercepted.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!needScroll) {
                    return false;
                }
                // A move of dx=30, dy=10 from the down point stays with the children; dx=10, dy=30
                // falls through to the normal scroll check.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        // Other actions (up, cancel) still reach super only while needScroll is true.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
