package com.lc.fxmedia.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

class VoipCallTestHelper$1 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0→1 step counts as a return to the foreground. removeCallbacks drops every
        // pending post of fireRunnable.
        if (VoipCallTestHelper.startedCount.incrementAndGet() == 1) {
            VoipCallTestHelper.MAIN.removeCallbacks(VoipCallTestHelper.fireRunnable);
            Log.i("FxVoipTest", "app foreground, mock call cancelled");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When switching Activities, the next one starts before the old one stops, so the count
        // stays above 0. Clamping to 0 keeps the next start at exactly 1. Each drop to 0 posts
        // another fire after 3000 ms, the same value as DELAY_MS.
        if (VoipCallTestHelper.startedCount.decrementAndGet() <= 0) {
            // 防止计数变为负数
            VoipCallTestHelper.startedCount.set(0);
            Log.i("FxVoipTest", "app background, mock incoming call will fire in 3000ms");
            VoipCallTestHelper.MAIN.postDelayed(VoipCallTestHelper.fireRunnable, 3000L);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
