// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's own event bus: a subscriber's public one-argument methods named onEvent or
 * onEventMainThread receive every posted event whose class fits the parameter, on the main looper.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * A repeated register of the same subscriber is ignored here, where the library's bus throws.
     */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * In this stub every handler, onEvent included, runs on the main looper; the library's bus
     * runs onEvent on the posting thread.
     */
    public void post(final Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                String name = method.getName();
                if (!name.equals("onEvent") && !name.equals("onEventMainThread")) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                try {
                    method.invoke(subscriber, event);
                } catch (Exception e) {
                    android.util.Log.e("EventBus", "subscriber failed", e);
                }
            }
        }
    }
}
