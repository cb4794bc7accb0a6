// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/** Builds a message notification. */
public class RongNotificationInterface {
    public enum SoundType {
        DEFAULT, SILENT, VOIP
    }

    private static final String CHANNEL_ID = "rc_notification_id";

    public static Notification createNotification(Context context, String title, PendingIntent intent, String content,
                                                  SoundType soundType) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
            if (soundType == SoundType.DEFAULT) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true);
        return builder.build();
    }
}
