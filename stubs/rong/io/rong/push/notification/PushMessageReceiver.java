// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.rong.push.PushType;

/**
 * Receives push broadcasts (io.rong.push.intent.MESSAGE_ARRIVED / MESSAGE_CLICKED with the
 * PushNotificationMessage as "message"). A push the app does not show itself gets the library's own notification;
 * an unhandled click opens the conversation it names.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        String typeName = intent.getStringExtra("pushType");
        PushType type = PushType.RONG;
        if (typeName != null) {
            try {
                type = PushType.valueOf(typeName);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, type, message) && message != null) {
                showDefaultNotification(context, message);
            }
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, type, message) && message != null && message.getTargetId() != null
                    && message.getConversationType() != null) {
                Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                        .appendPath("conversation").appendPath(message.getConversationType().getName())
                        .appendQueryParameter("targetId", message.getTargetId())
                        .appendQueryParameter("title", message.getTargetUserName() == null ? "" : message.getTargetUserName())
                        .build();
                Intent open = new Intent(Intent.ACTION_VIEW, uri);
                open.setPackage(context.getPackageName());
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(open);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** The library's own notification, one per conversation; a tap comes back here as MESSAGE_CLICKED. */
    private static void showDefaultNotification(Context context, PushNotificationMessage message) {
        String title = message.getTargetUserName() != null ? message.getTargetUserName()
                : message.getPushTitle() != null ? message.getPushTitle() : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        int id = String.valueOf(message.getTargetId()).hashCode();
        Intent click = new Intent(ACTION_CLICKED).setPackage(context.getPackageName()).putExtra("message", message);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification notification = RongNotificationInterface.createNotification(context, title,
                PendingIntent.getBroadcast(context, id, click, flags), message.getPushContent(), RongNotificationInterface.SoundType.DEFAULT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    /** True when the app shows the notification itself. */
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    /** True when the app handled the click itself. */
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }
}
