// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named countdown timers shared by the whole app (AppCountDown views follow them by tag). A
 * timer counts down from the milliseconds it is started with; when it reaches zero its state
 * callbacks get onTimerState(false) once. Starting a tag that is still running keeps it running.
 * StartService hands the single instance to its callback on the main thread; it needs no
 * manifest entry.
 */
public class CountDownService extends Service {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static CountDownService instance;

    private final Map<String, Timer> timers = new HashMap<>();
    private final Map<String, List<OnTimerStateCallBack>> extraCallBacks = new HashMap<>();

    public static void StartService(final OnServiceCallBack callBack) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (instance == null) {
                    instance = new CountDownService();
                }
                if (callBack != null) {
                    try {
                        callBack.onService(instance);
                    } catch (Exception e) {
                        Log.e("CountDownService", "onService", e);
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** Milliseconds left on the timer tag (0 if finished or unknown). */
    public static long remaining(String tag) {
        return instance == null ? 0 : instance.getDownTimer(tag);
    }

    public void countDown(String tag, long millis) {
        countDown(tag, millis, null);
    }

    /**
     * Starts the timer tag at millis unless it is still running; callBack (if any) replaces the
     * timer's own state callback.
     */
    public void countDown(String tag, long millis, OnTimerStateCallBack callBack) {
        Timer timer = timers.get(tag);
        if (timer == null || timer.remaining() <= 0) {
            if (timer != null) {
                MAIN.removeCallbacks(timer);
            }
            timer = new Timer(tag, millis);
            timers.put(tag, timer);
            if (millis > 0) {
                MAIN.postDelayed(timer, millis);
            }
        }
        if (callBack != null) {
            timer.callBack = callBack;
        }
    }

    /**
     * Adds a state callback for the timer tag (kept across restarts of that tag). A callback of
     * the same class as one already added for the tag replaces it, so a row bound again does not
     * stack copies.
     */
    public void addDownTimerStateCallBack(String tag, OnTimerStateCallBack callBack) {
        List<OnTimerStateCallBack> list = extraCallBacks.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            extraCallBacks.put(tag, list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClass() == callBack.getClass()) {
                list.set(i, callBack);
                return;
            }
        }
        list.add(callBack);
    }

    /** Milliseconds left on the timer tag (0 if finished or unknown). */
    public long getDownTimer(String tag) {
        Timer timer = timers.get(tag);
        return timer == null ? 0 : Math.max(0, timer.remaining());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final class Timer implements Runnable {
        final String tag;
        final long end;
        OnTimerStateCallBack callBack;

        Timer(String tag, long millis) {
            this.tag = tag;
            this.end = SystemClock.uptimeMillis() + millis;
        }

        long remaining() {
            return end - SystemClock.uptimeMillis();
        }

        @Override
        public void run() {
            List<OnTimerStateCallBack> all = new ArrayList<>();
            if (callBack != null) {
                all.add(callBack);
            }
            List<OnTimerStateCallBack> extra = extraCallBacks.get(tag);
            if (extra != null) {
                all.addAll(extra);
            }
            for (OnTimerStateCallBack c : all) {
                try {
                    c.onTimerState(false);
                } catch (Exception e) {
                    Log.e("CountDownService", "onTimerState " + tag, e);
                }
            }
        }
    }

    public interface OnServiceCallBack {
        void onService(CountDownService countDownService);
    }

    /** running is false when the timer has reached zero. */
    public interface OnTimerStateCallBack {
        void onTimerState(boolean running) throws Exception;
    }
}
