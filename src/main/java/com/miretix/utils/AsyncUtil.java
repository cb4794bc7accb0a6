/*
 * Runs work on a background thread and delivers each result to the main thread through the
 * OnAsyncListener callbacks. Each instance owns a single-thread executor, so tasks given to one
 * instance run one at a time in submission order.
 */
package com.miretix.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class AsyncUtil {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AsyncUtil() {
    }

    /**
     * Returns a new instance, and a new executor, on every call; work queued on separate instances
     * can run concurrently.
     */
    public static AsyncUtil getInstance() {
        return new AsyncUtil();
    }

    public <T, E> void execute(E t, OnAsyncListener<T, E> onAsyncListener) {
        executor.execute(new Task<>(onAsyncListener, t));
    }

    public void execute(Runnable r) {
        executor.execute(r);
    }

    private static class Task<T, E> implements Runnable {
        private final OnAsyncListener<T, E> onAsyncListener;
        private final E t;

        public Task(OnAsyncListener<T, E> onAsyncListener, E t) {
            this.onAsyncListener = onAsyncListener;
            this.t = t;
        }

        @Override
        public void run() {
            // Runs on the executor thread, then posts the result to the main Looper, so
            // onMainThread always runs on the UI thread after onChildThread returns.
            final T t = onAsyncListener.onChildThread(this.t);
            // 结果投递到主线程
            new Handler(Looper.getMainLooper()).post(() -> onAsyncListener.onMainThread(t));
        }

    }

    public interface OnAsyncListener<T, E> {
        /**
         * 子线程
         */
        T onChildThread(E e);

        /**
         * UI线程
         */
        void onMainThread(T t);
    }

}
