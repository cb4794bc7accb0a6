/*
 * Drives scrolling with a Runnable that reposts itself on the view's own message queue. start
 * posts it, each run scrolls and posts itself again while running is true, and stop clears the
 * flag and removes any pending post. Attaching and detaching bracket the loop, and touch events
 * pause and resume it.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list that scrolls itself a few pixels at a time while it is attached, like a ticker of
 * winners. A finger on it stops the scrolling; lifting the finger starts it again.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay between steps in ms, about one frame at 60 Hz; at 2 px a step the list moves about 125
     * px per second.
     */
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Scrolls 2 px on both axes; RecyclerView applies only the axis its layout manager
                // can scroll.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void start() {
        // Stopping first removes a post that is already queued, so repeated starts do not leave
        // two loops running at double speed.
        if (running) {
            stop();
        }
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    private void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super, so no post stays queued for a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch can end after the view was detached; the check keeps the loop from
                // restarting then.
                if (isAttachedToWindow()) {
                    start();
                }
                break;
        }
        // The superclass still handles every event, so dragging and flinging work while the loop
        // is paused.
        return super.onTouchEvent(e);
    }
}
