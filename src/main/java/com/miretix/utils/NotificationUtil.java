/*
 * Builds and posts system notifications in two ways. An instance holds one builder, a channel id
 * and the notification manager: setBuilder configures tap target, alerts and (on API 26+) the
 * channel, getRemoteViews can attach a custom expanded layout, then send and cancel post or remove
 * it by a caller-chosen id. The static setDefaultNotify posts a one-off notification and records
 * its id in a list shared by every caller, which clearDefNotify later cancels and empties.
 * isEnable and gotoEnable check the app-level notification switch and open the matching settings
 * screen. Call setBuilder before send so the channel exists on API 26+.
 */
package com.miretix.utils;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationUtil {

    /**
     * Ids posted by setDefaultNotify, kept until clearDefNotify; being static, it is shared across
     * all instances and contexts, and as an ArrayList it can hold the same id twice.
     */
    private static ArrayList<Integer> defNotifyIds = new ArrayList<>();

    private Context context;
    private int layoutId;
    private RemoteViews mRemoteViews;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager notificationManager;
    private final String channelId;

    public NotificationUtil(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id joins the package name with the context's class name, so package "a.b"
        // and class "a.b.Main" give "a.b.a.b.Main"; each context class gets its own channel.
        this.channelId = String.format("%s.%s", context.getPackageName(), context.getClass().getName());
        mBuilder = new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Uses an empty Intent as the tap target.
     */
    public NotificationUtil setBuilder(boolean isVibrate, boolean isSound, CharSequence name) {
        return this.setBuilder(isVibrate, isSound, name, new Intent());
    }

    public NotificationUtil setBuilder(boolean isVibrate, boolean isSound, CharSequence name, Intent intent) {
        // Example: isVibrate true and isSound false gives DEFAULT_VIBRATE; isSound true sets sound
        // plus lights whatever isVibrate is.
        int defaults = isVibrate ? NotificationCompat.DEFAULT_VIBRATE : 0;
        if (isSound) defaults = NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS;
        // SINGLE_TOP reuses the target activity when it is already on top instead of stacking a
        // new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is
        // reused with its extras replaced by this intent's.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setOngoing(true);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Defaults and alert-once are applied only when some alert was asked for; otherwise the
        // builder keeps its own defaults.
        if (isSound || isVibrate) {
            mBuilder.setDefaults(defaults);
            mBuilder.setOnlyAlertOnce(true);
        }
        // The small icon is the app's own icon; a notification cannot be built without one.
        mBuilder.setSmallIcon(context.getApplicationInfo().icon);
        // The pattern is delay then alternating on/off durations in milliseconds: start at once,
        // vibrate 1 s, pause 1 s, vibrate 1 s.
        if (isVibrate && PermissionUtil.isAllow(context, Manifest.permission.VIBRATE))
            mBuilder.setVibrate(new long[]{0, 1000, 1000, 1000});
        // From API 26 the channel, created here with the given name and high importance, governs
        // how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        return this;
    }

    /**
     * Each call makes a fresh RemoteViews and attaches it as the expanded view, so views returned
     * earlier are detached; fill the returned views, then call send to show them.
     */
    public RemoteViews getRemoteViews() {
        mRemoteViews = new RemoteViews(context.getPackageName(), layoutId);
        if (mBuilder != null) mBuilder.setCustomBigContentView(mRemoteViews);
        return mRemoteViews;
    }

    public long getWhen() {
        // Gives the timestamp stamped by the last send when the builder shows it, otherwise 0.
        return mBuilder.getWhenIfShowing();
    }

    public void send(int notifyId) {
        mBuilder.setWhen(System.currentTimeMillis());
        // Posting again with the same id replaces the notification already shown under that id.
        notificationManager.notify(notifyId, mBuilder.build());
    }

    public void cancel(int notifyId) {
        notificationManager.cancel(notifyId);
    }

    public static void setDefaultNotify(Context context, String title, String content, Uri uri) {
        setDefaultNotify(context, title, content, uri, false);
    }

    public static void setDefaultNotify(Context context, String title, String content, Uri uri, boolean isAction) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = String.format("%s.%s", context.getPackageName(), context.getClass().getName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        Intent intent = new Intent();
        if (uri != null) {
            intent.setData(uri);
            if (isAction) {
                intent.setAction(String.format("%s://%s/%s", uri.getScheme(), uri.getHost(), uri.getPath()));
                for (String key : uri.getQueryParameterNames())
                    intent.putExtra(key, uri.getQueryParameter(key));
            }
        }
        // NEW_TASK lets the activity start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent;
        // From API 31 both flags are passed; below, only FLAG_IMMUTABLE, so a matching existing
        // PendingIntent is returned as it was, keeping its old extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        builder.setContentIntent(contentIntent);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setOnlyAlertOnce(true);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setTicker(title);
        builder.setContentInfo(content);
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setVibrate(new long[]{0, 1000, 1000, 1000});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any failure creating the channel is swallowed and the notification is still posted.
            try {
                NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            } catch (Exception ignored) {
            }
        }
        builder.setWhen(System.currentTimeMillis());
        // Intent inherits Object.hashCode, so the id is an identity hash of this new Intent and in
        // practice differs per call; repeated calls stack separate notifications.
        int notifyId = intent.hashCode();
        notificationManager.notify(notifyId, builder.build());
        defNotifyIds.add(notifyId);
    }

    /**
     * Cancels every recorded id, then empties the list so later calls start fresh.
     */
    public static void clearDefNotify(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Integer notifyId : defNotifyIds)
            notificationManager.cancel(notifyId);
        defNotifyIds.clear();
    }

    public static boolean isEnable(Context context) {
        // Reflects the app-wide switch, not individual channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * API 26+ opens the app details screen; older versions use the notification settings action
     * with package and uid extras. If starting fails, it falls back to the details screen only
     * when some activity can handle it.
     */
    public static void gotoEnable(Context context) {
        Intent localIntent = new Intent();
        String packageName = context.getPackageName();
        int uid = context.getApplicationInfo().uid;
        PackageManager packageManager = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", packageName, null));
            } else {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package", packageName);
                localIntent.putExtra("app_uid", uid);
            }
            context.startActivity(localIntent);
        } catch (Exception e) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", packageName, null));
            if (localIntent.resolveActivity(packageManager) != null)
                context.startActivity(localIntent);
        }
    }
}
