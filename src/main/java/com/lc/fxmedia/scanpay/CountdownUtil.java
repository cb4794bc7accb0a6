/*
 * Runs one 60-second Android CountDownTimer round with one-second ticks and forwards each tick and
 * the finish to subclass callbacks; only one timer is held, since each start cancels the previous
 * one.
 */
package com.lc.fxmedia.scanpay;

import android.os.CountDownTimer;

/**
 * 付款码刷新倒计时：每 60 秒一轮，每秒回调剩余时间，结束时回调 onCountdownFinished。
 */
public abstract class CountdownUtil {

    private static final long DURATION_MS = 60 * 1000;

    private CountDownTimer timer;

    public abstract void onCountdownTick(long millisUntilFinished);

    public abstract void onCountdownFinished();

    public void startCountdown() {
        // Cancelling first stops an earlier timer from still firing callbacks alongside the new
        // one.
        cancelCountdown();
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                onCountdownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        }.start();
    }

    public void restartCountDown() {
        startCountdown();
    }

    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field makes repeated cancels harmless.
            timer = null;
        }
    }
}
