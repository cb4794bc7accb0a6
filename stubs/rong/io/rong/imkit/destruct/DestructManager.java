// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.destruct;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Burn-after-reading: once a received message of that kind is opened, its seconds count down
 * (listeners get each tick) and at zero it is deleted from this device.
 */
public class DestructManager {
    private static final DestructManager INSTANCE = new DestructManager();
    private final Map<String, Map<String, RongIMClient.DestructCountDownTimerListener>> listeners = new HashMap<>();
    private final Map<String, CountDownTimer> timers = new HashMap<>();

    public static DestructManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(String messageUId, RongIMClient.DestructCountDownTimerListener listener, String tag) {
        Map<String, RongIMClient.DestructCountDownTimerListener> byTag = listeners.get(messageUId);
        if (byTag == null) {
            byTag = new HashMap<>();
            listeners.put(messageUId, byTag);
        }
        byTag.put(tag, listener);
    }

    public synchronized void startDestruct(final Message message) {
        final String uid = message == null ? null : message.getUId();
        MessageContent content = message == null ? null : message.getContent();
        if (uid == null || content == null || !content.isDestruct() || timers.containsKey(uid)) {
            return;
        }
        long seconds = Math.max(1, content.getDestructTime());
        CountDownTimer timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (RongIMClient.DestructCountDownTimerListener l : listenersOf(uid)) {
                    l.onTick((millisUntilFinished + 999) / 1000, uid);
                }
            }

            @Override
            public void onFinish() {
                synchronized (DestructManager.this) {
                    timers.remove(uid);
                }
                for (RongIMClient.DestructCountDownTimerListener l : listenersOf(uid)) {
                    l.onStop(uid);
                }
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
            }
        };
        timers.put(uid, timer);
        timer.start();
    }

    private synchronized java.util.List<RongIMClient.DestructCountDownTimerListener> listenersOf(String uid) {
        Map<String, RongIMClient.DestructCountDownTimerListener> byTag = listeners.get(uid);
        return byTag == null ? new java.util.ArrayList<RongIMClient.DestructCountDownTimerListener>()
                : new java.util.ArrayList<>(byTag.values());
    }
}
