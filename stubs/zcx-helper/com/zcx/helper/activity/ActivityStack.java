// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, most recently created or resumed last. */
public class ActivityStack {

    private static final List<Activity> STACK = new ArrayList<>();

    /** Records a created activity (idempotent). */
    public static synchronized void add(Activity activity) {
        if (activity != null && !STACK.contains(activity)) {
            STACK.add(activity);
        }
    }

    /** Moves a resumed activity to the top. */
    public static synchronized void toTop(Activity activity) {
        if (activity != null) {
            STACK.remove(activity);
            STACK.add(activity);
        }
    }

    /** Forgets a destroyed activity. */
    public static synchronized void remove(Activity activity) {
        STACK.remove(activity);
    }

    /** The top activity that is not finishing (the top one if all are), or null. */
    public static synchronized Activity getTopActivity() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            if (!STACK.get(i).isFinishing()) {
                return STACK.get(i);
            }
        }
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    public static synchronized boolean hasActivity(Class<?> cls) {
        for (Activity a : STACK) {
            if (a.getClass() == cls && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity of the given class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity a : snapshot()) {
            if (a.getClass() == cls) {
                a.finish();
            }
        }
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /** Finishes every activity of any of the given classes. */
    public static void finishActivitys(Class<?>... classes) {
        for (Class<?> cls : classes) {
            finishActivity(cls);
        }
    }

    /** Finishes every activity whose class is not one of the given ones. */
    public static void retain(Class<?>... keep) {
        for (Activity a : snapshot()) {
            boolean kept = false;
            for (Class<?> cls : keep) {
                kept |= a.getClass() == cls;
            }
            if (!kept) {
                a.finish();
            }
        }
    }

    private static synchronized List<Activity> snapshot() {
        return new ArrayList<>(STACK);
    }
}
