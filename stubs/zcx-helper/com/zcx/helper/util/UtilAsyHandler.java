// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runs doHandler on a worker thread as soon as it is built, then doComplete with its result on
 * the main thread.
 */
public abstract class UtilAsyHandler<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public UtilAsyHandler() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = doHandler();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            doComplete(result);
                        }
                    });
                } catch (Exception e) {
                    Log.e("UtilAsyHandler", "doHandler", e);
                }
            }
        }, "UtilAsyHandler");
        worker.setDaemon(true);
        worker.start();
    }

    protected abstract T doHandler();

    protected abstract void doComplete(T t);
}
