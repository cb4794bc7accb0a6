/*
 * Web view that keeps its drags away from the parent, except a downward drag while the page is at
 * its top, which the parent may then take.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * Web page shown inside a sliding details pane: it keeps the drags while it can scroll, and lets
 * the pane take a downward drag once the page is at its top.
 */
public class ItemWebView extends WebView {

    /**
     * Y of the touch-down point; each move is compared with it, so "pulling down" means net
     * direction since the touch began.
     */
    private float downY;

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean pullingDown = event.getY() > downY;
                    // Only a downward pull at scroll 0 lets the parent intercept; e.g. down at
                    // y=100, move to y=140 with getScrollY()==0 frees the parent.
                    parent.requestDisallowInterceptTouchEvent(!(pullingDown && getScrollY() == 0));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifts the block so the next gesture starts with the parent free to
                    // intercept.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
