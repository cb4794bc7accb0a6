/*
 * Turns a TextView's edits into a stream of strings: call addTextViewWatcher, then subscribe, and
 * each subscription installs its own TextWatcher that forwards the whole text after every change.
 * The watcher stays until the subscriber unsubscribes; setup failures go to onError instead of
 * being thrown.
 */
package com.lc.pinyinlibrary;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits the text of a TextView each time it changes, for Observable.create. Set the view with
 * addTextViewWatcher before subscribing; the watcher is added on subscribe and removed on
 * unsubscribe.
 */
public class TextViewChangedOnSubscribe implements Observable.OnSubscribe<String> {

    /**
     * Read once per subscription; setting another view later affects only new subscriptions.
     */
    private TextView textView;

    public void addTextViewWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        if (textView == null) {
            subscriber.onError(new IllegalStateException("no TextView: call addTextViewWatcher first"));
            return;
        }
        // The watcher is added to and removed from a view, so subscribing must happen on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            subscriber.onError(new IllegalStateException("subscribe on the main thread"));
            return;
        }
        // Captured so that unsubscribing removes the watcher from the same view it was added to,
        // even after addTextViewWatcher is given another one.
        final TextView view = textView;
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drops edits that arrive after unsubscription but before the watcher is actually
                // removed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }
            }
        };
        view.addTextChangedListener(watcher);
        // MainThreadSubscription runs onUnsubscribe on the main thread, where removing a listener
        // from the view is allowed.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.removeTextChangedListener(watcher);
            }
        });
    }
}
