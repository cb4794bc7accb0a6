/*
 * Intercepts push callbacks so that incoming messages can play the user's chosen custom sound.
 * When a push arrives, the receiver reads the current sound from MessageSoundManager and, if that
 * sound is custom and the push passes canUseCustomNotification, posts its own notification through
 * showCustomSoundNotification. Every refusal or error returns false, so the SDK then shows its own
 * default notification. On a click, vendor pushes open WelcomeActivity, and all other types are
 * left to the SDK.
 */
package com.lc.fxmedia.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.WelcomeActivity;
import com.lc.fxmedia.utils.MessageSoundManager;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.notification.RongNotificationInterface;

public class SealNotificationReceiver extends PushMessageReceiver {

    /**
     * One tag is shared by the arrival, decision, posting and click logs, so the whole
     * notification path can be filtered together.
     */
    private static final String CALL_LOG_TAG = "FxCallFlow";

    /**
     * Action of the broadcast fired when the custom notification is tapped;
     * createMessagePendingIntent limits it to this app's package.
     */
    private static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    /**
     * Used both as the notification id and as the PendingIntent request code. Each new custom
     * notification therefore replaces the previous one instead of stacking, and
     * FLAG_UPDATE_CURRENT swaps in the newest message's extras.
     */
    private static final int MESSAGE_NOTIFICATION_ID = 1000;

    /**
     * 处理收到的 Push 消息。
     *
     * @param context 上下文
     * @param pushType push 消息所来源的 Push 服务器
     * @param pushNotificationMessage 通知内容
     * @return 如果想自己进行通知，就返回 true，如果想使用融云 SDK 的功能，就返回 false。默认为 false。
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.i(CALL_LOG_TAG, "Push notification arrived: pushType=" + pushType + ", objectName=" + (pushNotificationMessage == null ? "null" : pushNotificationMessage.getObjectName()));
        // The sound check runs first: with a non-custom sound, returning false lets the SDK notify
        // with its normal sound, and no filtering is done.
        String soundId = MessageSoundManager.getCurrentSoundId(context);
        if (!MessageSoundManager.isCustomSound(soundId)) {
            return false;
        }
        if (!canUseCustomNotification(pushType, pushNotificationMessage)) {
            Log.i(CALL_LOG_TAG, "Use Rong default notification: pushType=" + pushType + ", sound=" + soundId);
            return false;
        }
        // true tells the SDK this notification was handled; false from any failure inside falls
        // back to the SDK's notification.
        return showCustomSoundNotification(context, pushType, pushNotificationMessage, soundId);
    }

    /**
     * Accepts only RONG and GOOGLE_FCM pushes, so vendor pushes such as XIAOMI always fall back. A
     * null message, a missing conversation type or an admin-sourced push is also refused.
     */
    private boolean canUseCustomNotification(PushType pushType, PushNotificationMessage pushNotificationMessage) {
        if (pushType != PushType.RONG && pushType != PushType.GOOGLE_FCM) {
            return false;
        }
        if (pushNotificationMessage == null
                || pushNotificationMessage.getConversationType() == null
                || pushNotificationMessage.getSourceType() == PushNotificationMessage.PushSourceType.FROM_ADMIN) {
            return false;
        }
        // An empty or null object name is refused before the string tests. Example: "RC:TxtMsg"
        // passes all four tests and returns true, while "RC:InfoNtf" fails the "Ntf" suffix test
        // and returns false.
        String objectName = pushNotificationMessage.getObjectName();
        if (TextUtils.isEmpty(objectName)) {
            return false;
        }
        return !objectName.startsWith("RC:VC")
                && !objectName.endsWith("Ntf")
                && !"RC:TypSts".equals(objectName)
                && !objectName.startsWith("RC:PS");
    }

    private boolean showCustomSoundNotification(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage, String soundId) {
        try {
            // The title falls back from the target user name to the push title, and then to the
            // app name; the content falls back to "新消息".
            String title = pushNotificationMessage.getTargetUserName();
            if (TextUtils.isEmpty(title)) {
                title = pushNotificationMessage.getPushTitle();
            }
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.app_name);
            }
            String content = pushNotificationMessage.getPushContent();
            if (TextUtils.isEmpty(content)) {
                content = "新消息";
            }
            // The SDK builds the notification with its default sound type; the custom sound is
            // applied afterwards, in the version branch below.
            Notification notification = RongNotificationInterface.createNotification(
                    context,
                    title,
                    createMessagePendingIntent(context, pushNotificationMessage),
                    content,
                    RongNotificationInterface.SoundType.DEFAULT
            );
            if (notification == null) {
                Log.w(CALL_LOG_TAG, "Custom notification create failed, fallback to Rong");
                return false;
            }

            // From Android O on, sound comes from the notification channel, so the notification is
            // rebuilt onto the channel that ensureChannel returns for this sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = MessageSoundManager.ensureChannel(context, soundId);
                notification = Notification.Builder.recoverBuilder(context, notification)
                        .setChannelId(channelId)
                        .build();
            } else {
                // Before O, the sound URI is set directly and the DEFAULT_SOUND bit is cleared,
                // because that bit would make the system play the default sound instead of the
                // URI.
                notification.sound = MessageSoundManager.getSoundUri(context, soundId);
                notification.defaults &= ~Notification.DEFAULT_SOUND;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager nothing is posted, and false hands the push back to
            // the SDK.
            if (manager == null) {
                return false;
            }
            manager.notify(MESSAGE_NOTIFICATION_ID, notification);
            Log.i(CALL_LOG_TAG, "Custom sound notification posted: pushType=" + pushType + ", sound=" + soundId + ", channel=" + MessageSoundManager.getChannelId(soundId));
            return true;
        } catch (Exception e) {
            Log.e(CALL_LOG_TAG, "Custom sound notification failed, fallback to Rong", e);
            return false;
        }
    }

    /**
     * The tap fires a broadcast carrying the push message and isMulti=false. FLAG_IMMUTABLE is
     * added from Android M on, and newer Android versions require a mutability flag on
     * PendingIntents.
     */
    private PendingIntent createMessagePendingIntent(Context context, PushNotificationMessage pushNotificationMessage) {
        Intent intent = new Intent(ACTION_MESSAGE_CLICKED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", pushNotificationMessage);
        intent.putExtra("isMulti", false);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, MESSAGE_NOTIFICATION_ID, intent, flags);
    }

    /**
     * 处理用户对推送消息的操作
     *
     * @param context 上下文
     * @param pushType push 消息所来源的 Push 服务器
     * @param pushNotificationMessage 通知内容
     * @return true 自行处理；false 由融云 SDK 处理。默认为 false。
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // The message may be null here, so the log guards getObjectName.
        Log.i(CALL_LOG_TAG, "Push notification clicked: pushType=" + pushType + ", objectName=" + (pushNotificationMessage == null ? "null" : pushNotificationMessage.getObjectName()));

        /**
         * 厂商消息处理。
         * 可控制用户点击厂商消息时的相关操作。
         */
        if (pushType == PushType.MEIZU) {
            // Each of the five vendor branches (MEIZU, XIAOMI, HUAWEI, VIVO, OPPO) starts
            // WelcomeActivity in a new task, because the receiver's context is not an Activity,
            // and returns true so the SDK takes no further action.
            Log.e("SealNotification", "MEIZU");
            // 打开指定页面。
            Intent meizuIntent = new Intent(context, WelcomeActivity.class);
            meizuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置 flag
            context.startActivity(meizuIntent);  // 启动 activity
            return true;
        } else if (pushType == PushType.XIAOMI) {
            Log.e("SealNotification", "XIOMI");
            // 打开指定页面。
            Intent meizuIntent = new Intent(context, WelcomeActivity.class);
            meizuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置 flag
            context.startActivity(meizuIntent);  // 启动 activity
            return true;
        } else if (pushType == PushType.HUAWEI) {
            Log.e("SealNotification", "HUAWEI");
            // 打开指定页面。
            Intent meizuIntent = new Intent(context, WelcomeActivity.class);
            meizuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置 flag
            context.startActivity(meizuIntent);  // 启动 activity
            return true;
        } else if (pushType == PushType.VIVO) {
            Log.e("SealNotification", "VIVO");
            // 打开指定页面。
            Intent meizuIntent = new Intent(context, WelcomeActivity.class);
            meizuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置 flag
            context.startActivity(meizuIntent);  // 启动 activity
            return true;
        } else if (pushType == PushType.OPPO) {
            Log.e("SealNotification", "OPPO");
            // 打开指定页面。
            Intent meizuIntent = new Intent(context, WelcomeActivity.class);
            meizuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置 flag
            context.startActivity(meizuIntent);  // 启动 activity
            return true;
        } else if (pushType == PushType.GOOGLE_FCM) {
            // GOOGLE_FCM and RONG clicks are only logged and reach the final return false, so the
            // SDK handles them.
            Log.e("SealNotification", "GOOGLE_FCM");
        } else if (pushType == PushType.RONG) {
            // 收到来自融云的推送。
            Log.e("SealNotification", "RONG");
        }

        // Every type not caught by a vendor branch ends here, and the SDK's default click handling
        // applies.
        return false;
    }
}
