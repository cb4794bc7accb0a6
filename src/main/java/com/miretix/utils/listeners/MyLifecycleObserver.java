/*
 * Receives every lifecycle event through onStateChanged and routes each of the six state events to
 * the empty method of the same name, so a subclass overrides only the ones it needs.
 */
package com.miretix.utils.listeners;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer with one overridable method per event; by default each does nothing. Add it
 * with lifecycle.addObserver(new MyLifecycleObserver() { ... }).
 */
public abstract class MyLifecycleObserver implements GenericLifecycleObserver {

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other events, such as ON_ANY, fall to the default case and call nothing; a subclass that
        // overrides onStateChanged without calling super loses this routing.
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
