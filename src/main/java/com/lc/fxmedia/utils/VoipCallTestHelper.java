/*
 * A static AtomicInteger tracks how many activities are started. StartedActivityCounter raises it
 * on each start and lowers it on each stop. When it drops to zero, fireRunnable is queued on the
 * main handler, and the transition back to one removes it. When it runs, it builds a private audio
 * call session and a matching push message, then passes them straight to a new
 * VoIPBroadcastReceiver's onReceive. About 1.5 seconds later, it looks for an active notification
 * with id 3000 and logs whether one was found.
 */
package com.lc.fxmedia.utils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;

import io.rong.callkit.VoIPBroadcastReceiver;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 开发期测试辅助：用 {@link VoIPBroadcastReceiver#onReceive} 灌一条模拟 VoIP 来电广播。
 *
 * 触发条件：
 *  1. app 退到后台 → 计数归零；
 *  2. 等待 {@link #DELAY_MS} 毫秒期间，计数仍然为 0；
 *  3. 触发模拟来电；任一时刻计数回到 1 都取消触发。
 *
 * 在 app 内切换 Activity 不会触发（下一个 Activity 启动时计数会先 +1）。
 */
@SuppressWarnings("unused")
public class VoipCallTestHelper {

    private static final String TAG = "FxVoipTest";
    /** 用户退后台后，等这么久还没回 app，就触发模拟来电 */
    private static final long DELAY_MS = 3000L;

    /**
     * Used as caller, inviter, target and sender, so the session and the message describe the same
     * peer.
     */
    private static final String TEST_CALLER_ID = "voip_test_caller";
    /** 默认语音；要测视频通话改成 VIDEO 即可 */
    private static final RongCallCommon.CallMediaType TEST_MEDIA_TYPE = RongCallCommon.CallMediaType.AUDIO;

    public static final boolean ENABLED = false;

    private static Context appContext;
    /**
     * postDelayed and removeCallbacks use this same handler, which lets a queued fire be
     * cancelled.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** 当前已启动的 Activity 数；<=0 表示整个 app 已经退到后台 */
    static final AtomicInteger startedCount = new AtomicInteger(0);

    static final Runnable fireRunnable = new Runnable() {
        @Override
        public void run() {
            // This check runs again when the runnable fires, so it skips the fire if an activity
            // has started since it was queued.
            if (startedCount.get() > 0) {
                Log.i(TAG, "skip fire: app is foreground again");
                return;
            }
            fireMockIncomingCall();
        }
    };

    private static class StartedActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Only the 0 to 1 transition cancels; later starts while already in the foreground
            // leave the queue alone.
            if (startedCount.incrementAndGet() == 1) {
                // removeCallbacks drops every queued copy of fireRunnable, including ones posted
                // by earlier drops to zero.
                MAIN.removeCallbacks(fireRunnable);
                Log.i(TAG, "app foreground, mock call cancelled");
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When switching Activities, the next one starts before the old one stops, so the count
            // stays above 0. Clamping to 0 keeps the next start at exactly 1. Each drop to 0 posts
            // another fire after DELAY_MS.
            if (startedCount.decrementAndGet() <= 0) {
                // 防止计数变为负数
                startedCount.set(0);
                Log.i(TAG, "app background, mock incoming call will fire in 3000ms");
                MAIN.postDelayed(fireRunnable, DELAY_MS);
            }
        }

        /**
         * The remaining lifecycle callbacks are required by the interface and do nothing here.
         */
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override public void onActivityResumed(Activity activity) {}

        @Override public void onActivityPaused(Activity activity) {}

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override public void onActivityDestroyed(Activity activity) {}
    }

     public static void register(Application app) {return;}

    private static void fireMockIncomingCall() {
        try {
            RongCallCommon.CallMediaType mediaType = TEST_MEDIA_TYPE;
            Log.i(TAG, "fireMockIncomingCall: mediaType=" + mediaType);

            RongCallSession session = new RongCallSession();
            // The millisecond suffix gives each mock call a distinct id.
            session.setCallId("voip_test_" + System.currentTimeMillis());
            session.setConversationType(Conversation.ConversationType.PRIVATE);
            session.setMediaType(mediaType);
            session.setEngineType(RongCallCommon.CallEngineType.ENGINE_TYPE_RONG);
            session.setUserType(RongCallCommon.CallUserType.NORMAL);
            session.setCallerUserId(TEST_CALLER_ID);
            session.setInviterUserId(TEST_CALLER_ID);
            session.setTargetId(TEST_CALLER_ID);
            // The same stored member id serves as the session's self id and as the message's
            // recipient.
            session.setSelfUserId(BaseApplication.basePreferences.readMemberId());
            session.setExtra("");

            PushNotificationMessage message = new PushNotificationMessage();
            message.setObjectName("RC:VCInvite");
            message.setConversationType(
                    RongPushClient.ConversationType.setValue(Conversation.ConversationType.PRIVATE.getValue()));
            message.setSenderId(TEST_CALLER_ID);
            message.setSenderName("通知测试来电");
            message.setTargetId(TEST_CALLER_ID);
            message.setToId(BaseApplication.basePreferences.readMemberId());
            message.setPushTitle("方信");
            message.setPushContent("");
            message.setPushFlag("false");
            message.setSourceType(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE);

            Intent intent = new Intent("action.push.CallInviteMessage");
            // setPackage limits the intent to this app's package.
            intent.setPackage(appContext.getPackageName());
            intent.putExtra("message", message);
            intent.putExtra("callsession", session);
            // 测试时不检查权限
            intent.putExtra("checkPermissions", false);

            // Calls onReceive directly instead of sending a broadcast, so it runs synchronously on
            // the current thread with no system delivery.
            new VoIPBroadcastReceiver().onReceive(appContext, intent);
            Log.i(TAG, "fireMockIncomingCall: onReceive dispatched");

            // 1.5s 后检查通知是否已投递到系统通知栏
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkNotificationPosted();
                }
            }, 1500L);
        } catch (Exception e) {
            // An exception here also skips the scheduled notification check, because postDelayed
            // sits inside the same try.
            Log.e(TAG, "fireMockIncomingCall failed", e);
        }
    }

    /** 查系统通知栏里 id=3000 的活跃通知 */
    private static void checkNotificationPosted() {
        try {
            // getActiveNotifications needs API 23 (M), so older devices skip the check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Log.w(TAG, "checkNotificationPosted: below M, skip self-check");
                return;
            }
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) {
                Log.e(TAG, "checkNotificationPosted: NotificationManager null");
                return;
            }
            StatusBarNotification[] active = nm.getActiveNotifications();
            boolean found = false;
            for (StatusBarNotification sbn : active) {
                if (sbn.getId() == 3000) {
                    found = true;
                    break;
                }
            }
            // The outcome is only logged; nothing is retried or shown to the user.
            if (found) {
                Log.i(TAG, "checkNotificationPosted: 来电通知已在通知列表，若界面未显示请检查横幅/锁屏设置");
            } else {
                Log.e(TAG, "checkNotificationPosted: 通知不在系统通知列表！可能原因："
                        + "1) FxCallFlow 日志显示 notify 前已 return；"
                        + "2) 应用通知开关/来电渠道被关闭；"
                        + "3) 勿扰模式；"
                        + "4) 厂商系统拦截");
            }
        } catch (Exception e) {
            Log.e(TAG, "checkNotificationPosted failed", e);
        }
    }
}
