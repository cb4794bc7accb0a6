/*
 * Cycles its child views upward like a ticker: setViews replaces the children and starts the
 * cycle, and the turn runnable shows the next child and reposts itself every INTERVAL
 * milliseconds. A turn is scheduled only while the view is attached and has two or more children.
 * Attaching restarts the cycle and detaching cancels it, so no callback outlives the window. The
 * in and out slides are set once in the constructor and apply to every showNext.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Vertical ticker: shows the views given to setViews one at a time, each sliding up out of sight
 * as the next slides in, every three seconds while it is attached. A single view just stands
 * still.
 */
public class UPMarqueeView extends ViewAnimator {

    /**
     * Milliseconds between turns. Since DURATION is the slide time, each child stands still for
     * about 2.5 s.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    /**
     * Reposts itself only while more than one child exists, so a list emptied by setViews ends the
     * chain at the next run.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * The Y values are fractions of the view's own height: slide(1f, 0f) enters from one height
     * below, and slide(0f, -1f) leaves to one height above.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    public void setViews(List<View> views) {
        // Cancels any pending turn first so the new list never inherits the old timer and two
        // chains never run together.
        removeCallbacks(turn);
        removeAllViews();
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View view : views) {
            // A view that still has another parent would make addView throw, so it is detached
            // first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        startTurning();
    }

    private void startTurning() {
        // Clearing before posting keeps at most one pending turn, however often this is called.
        removeCallbacks(turn);
        if (isAttachedToWindow() && getChildCount() > 1) {
            postDelayed(turn, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
