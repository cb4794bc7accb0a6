// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.notification;

/** Quiet hours of message notifications (notifications themselves are a push feature, not available here). */
public class MessageNotificationManager {
    private static final MessageNotificationManager INSTANCE = new MessageNotificationManager();
    private String quietStart;
    private int quietSpanMinutes;

    public static MessageNotificationManager getInstance() {
        return INSTANCE;
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        quietStart = startTime;
        quietSpanMinutes = spanMinutes;
    }

    public String getQuietStart() {
        return quietStart;
    }

    public int getQuietSpanMinutes() {
        return quietSpanMinutes;
    }
}
