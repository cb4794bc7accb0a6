/*
 * Injects key events through Instrumentation and reports home and recent-apps presses from the
 * system-dialog-close broadcast. sendBack and the public sendKeyEvent both build parallel action
 * and key-code arrays and pass them to the private overload, which sends each pair on a new
 * thread. setOnHomeAndTaskBarListener registers a new receiver on the given context on each call
 * and passes it the listener.
 */
package com.miretix.utils;

import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

public class KeyEventUtil {

    public static void sendBack(){
        sendKeyEvent(new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}, new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BACK});
    }

    public static void sendKeyEvent(int keyEvent, int keyCode) {
        sendKeyEvent(new int[]{keyEvent}, new int[]{keyCode});
    }

    /**
     * Actions and codes are paired by index, so keyCodes must be at least as long as keyEvents.
     * sendKeySync waits until each event is handled, which is why the loop runs on its own thread.
     */
    private static void sendKeyEvent(int[] keyEvents, int[] keyCodes) {
        new Thread(() -> {
            for (int i = 0; i < keyEvents.length; i++) {
                new Instrumentation().sendKeySync(new KeyEvent(keyEvents[i], keyCodes[i]));
            }
        }).start();

        // The caller pauses 10 ms to give the sender thread a head start, but it does not wait for
        // the events to finish. An interrupt is printed and otherwise ignored.
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void setOnHomeAndTaskBarListener(Context context, OnHomeAndTaskBarListener onHomeAndTaskBarListener) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        InnerReceiver receiver = new InnerReceiver(onHomeAndTaskBarListener);
        context.registerReceiver(receiver, intentFilter);
    }

    private static class InnerReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private OnHomeAndTaskBarListener onHomeAndTaskBarListener;

        public InnerReceiver(OnHomeAndTaskBarListener onHomeAndTaskBarListener) {
            this.onHomeAndTaskBarListener = onHomeAndTaskBarListener;
        }

        /**
         * A "homekey" reason calls onClick(true) and a "recentapps" reason calls onClick(false). A
         * missing reason or any other reason is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        if (onHomeAndTaskBarListener != null)
                            onHomeAndTaskBarListener.onClick(true);
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        if (onHomeAndTaskBarListener != null)
                            onHomeAndTaskBarListener.onClick(false);
                    }
                }
            }
        }
    }

    /**
     * isHome is true for the home key and false for the recent-apps key.
     */
    public interface OnHomeAndTaskBarListener {
        void onClick(boolean isHome);
    }
}
