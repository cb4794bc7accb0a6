// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zcx.helper.service.CountDownService;

import java.util.Locale;

/**
 * Shows the CountDownService timer named by setTimerTag: onTime gets its days, hours (0-23),
 * minutes and seconds as two-digit texts now and every second while the view is attached and
 * the timer runs.
 */
public abstract class AppCountDown extends LinearLayout {

    private String timerTag;
    private boolean attached;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = update();
            if (attached && left > 0) {
                long delay = left % 1000;
                postDelayed(this, delay == 0 ? 1000 : delay);
            }
        }
    };

    public AppCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimerTag(String tag) {
        timerTag = tag;
        removeCallbacks(tick);
        tick.run();
    }

    private long update() {
        if (timerTag == null) {
            return 0;
        }
        long left = CountDownService.remaining(timerTag);
        long seconds = (left + 999) / 1000;
        onTime(two(seconds / 86400), two(seconds / 3600 % 24), two(seconds / 60 % 60), two(seconds % 60));
        return left;
    }

    private static String two(long v) {
        return String.format(Locale.US, "%02d", v);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public abstract void onTime(String day, String hour, String minute, String second);
}
