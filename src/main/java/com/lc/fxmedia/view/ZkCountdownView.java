/*
 * Counts down to an end time on the elapsed-real-time clock. start sets endAt and runs tick at
 * once; tick redraws the remaining time and reposts itself until it reaches zero. Attaching
 * resumes from the stored endAt and detaching cancels the pending tick.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down by itself from the time given to start, showing "HH:MM:SS" (with "N天 " in front
 * when a day or more is left) and stopping at 00:00:00. It ticks only while attached; the end time
 * is kept, so it shows the right time again when re-attached.
 */
public class ZkCountdownView extends TextView {

    /**
     * End time on SystemClock.elapsedRealtime, which keeps counting in deep sleep and ignores
     * wall-clock changes. It is 0 until start is called, and onAttachedToWindow reads 0 as never
     * started.
     */
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            show(left);
            if (left > 0 && isAttachedToWindow()) {
                // Waits until the shown second changes: with 2500 ms left the view shows 00:00:03,
                // and the next tick comes 500 ms later, at 2000 ms, showing 00:00:02.
                long delay = left % 1000;
                postDelayed(this, delay == 0 ? 1000 : delay);
            }
        }
    };

    public ZkCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (or restarts) the countdown from millis milliseconds. */
    public void start(long millis) {
        endAt = SystemClock.elapsedRealtime() + Math.max(0, millis);
        removeCallbacks(tick);
        tick.run();
    }

    private void show(long left) {
        // Rounds up, so a part of a second still shows as a whole one, and 00:00:00 appears only
        // at zero or below.
        long seconds = Math.max(0, (left + 999) / 1000);
        long days = seconds / 86400;
        // Hours wrap at 24 because whole days are shown in front: 90061 s gives 1 day and the text
        // 1天 01:01:01.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt > 0) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
