/*
 * Keeps the app running as a foreground service with a low-importance ongoing notification, and
 * uses each start request to re-establish the Rong IM connection. Callers use start and stop. Each
 * start command first tries once to enter the foreground. Unless that attempt failed, it checks
 * the stored token and the IM connection status, and asks IMController to connect when the client
 * is neither connected nor connecting. The foregroundStarted and startFailed flags are shared by
 * onCreate and onStartCommand, so startForeground is attempted at most once per instance.
 */
package com.lc.fxmedia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.im.IMController;

import io.rong.imlib.RongIMClient;

public class KeepAliveService extends Service {

    private static final String TAG = "FxKeepAlive";
    private static final String CHANNEL_ID = "fx_keep_alive_channel";
    private static final int NOTIFICATION_ID = 11001;

    /**
     * On Android O and later, startForegroundService obliges the service to call startForeground
     * shortly after creation, which is why onCreate enters the foreground immediately. Any
     * exception the system throws when refusing the start is logged and not rethrown.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, KeepAliveService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            Log.i(TAG, "keep alive service requested");
        } catch (Throwable t) {
            Log.e(TAG, "keep alive service start failed", t);
        }
    }

    public static void stop(Context context) {
        if (context == null) {
            return;
        }
        context.stopService(new Intent(context, KeepAliveService.class));
        Log.i(TAG, "keep alive service stopped");
    }

    /**
     * Set only after startForeground succeeds; with startFailed it turns later
     * startForegroundSafely calls into no-ops.
     */
    private boolean foregroundStarted;
    /**
     * Set when startForeground threw; the service has then called stopSelf, and onStartCommand
     * skips the IM check.
     */
    private boolean startFailed;

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundSafely();
        Log.i(TAG, "keep alive service created, foreground=" + foregroundStarted);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated here because a start command can reach an instance created earlier; after the
        // first attempt the flags make this return at once.
        startForegroundSafely();
        if (startFailed) {
            return START_NOT_STICKY;
        }

        ensureRongConnected();
        // START_NOT_STICKY means the system does not recreate the service after killing it; only a
        // new start call brings it back.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the user removes the app's task, the notification is dropped and the service stops
        // instead of outliving the task.
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startForegroundSafely() {
        if (foregroundStarted || startFailed) {
            return;
        }
        // Throwable is caught so that any failure, including errors, ends in startFailed plus
        // stopSelf rather than a crash.
        try {
            startForeground(NOTIFICATION_ID, buildNotification());
            foregroundStarted = true;
        } catch (Throwable t) {
            startFailed = true;
            Log.e(TAG, "start foreground failed, stop keep alive service", t);
            stopSelf();
        }
    }

    /**
     * Returns early when no token is stored, and when the status is CONNECTED or CONNECTING, so a
     * second connect is not started. Exceptions are logged so onStartCommand still returns
     * normally.
     */
    private void ensureRongConnected() {
        try {
            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                Log.w(TAG, "ensureRongConnected: no token, skip");
                return;
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus status =
                    RongIMClient.getInstance().getCurrentConnectionStatus();
            Log.i(TAG, "ensureRongConnected: status=" + status);
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                    || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                return;
            }
            IMController.ensureConnected(this);
        } catch (Exception e) {
            Log.e(TAG, "ensureRongConnected failed", e);
        }
    }

    private Notification buildNotification() {
        // On Android O and later, a notification needs an existing channel; creating one with the
        // same ID again only updates it, so doing this on each build does no harm.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel ch = new NotificationChannel(
                    CHANNEL_ID,
                    "后台在线服务",
                    NotificationManager.IMPORTANCE_LOW);
            ch.setDescription("保持消息与通话在线");
            ch.setShowBadge(false);
            // A null sound makes the channel silent.
            ch.setSound(null, null);
            nm.createNotificationChannel(ch);
        }

        NotificationCompat.Builder b;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            b = new NotificationCompat.Builder(this, CHANNEL_ID);
        } else {
            b = new NotificationCompat.Builder(this);
            // Before O there are no channels, so the notification's own priority stands in for
            // channel importance.
            b.setPriority(NotificationCompat.PRIORITY_LOW);
        }

        // setOngoing keeps the notification from being swiped away while the service runs.
        return b.setContentTitle("方信")
                .setContentText("后台在线中，保障消息与通话及时送达")
                .setSmallIcon(getApplicationInfo().icon)
                .setOngoing(true)
                .setWhen(0)
                .build();
    }
}
