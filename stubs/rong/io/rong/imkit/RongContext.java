// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

/** The kit's application context (null until RongIM.init). */
public class RongContext extends ContextWrapper {
    private static RongContext instance;
    private Uri notificationSound;

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext());
        }
    }

    public static RongContext getInstance() {
        return instance;
    }

    /** The sound of message notifications (notifications are a push feature, not available here). */
    public void setNotificationSound(Uri uri) {
        notificationSound = uri;
    }

    public Uri getNotificationSound() {
        return notificationSound;
    }
}
