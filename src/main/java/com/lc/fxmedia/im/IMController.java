/*
 * Static entry point for the app's RongCloud IM. init sets up push, custom message types and
 * listeners, and login or ensureConnected connect with a stored or freshly fetched token. After a
 * drop, a recovery chain on a main-thread Handler reconnects: backoff retries first, then a hard
 * reconnect (disconnect, the SDK's tokenless reconnect(), and finally a full token connect).
 * Connection-status changes, network availability and forceReconnect all feed the same runnables,
 * while shared static flags, a suppression deadline and an attempt counter keep these paths from
 * overlapping. init must run first because it stores the application context the recovery code
 * reads. The remaining methods are thin helpers: Gson-based message builders, send and history
 * wrappers, popup menus and Intent launchers for the IM screens.
 */
package com.lc.fxmedia.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.NotificationSettingActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.face.RegisterAndRecognizeActivity;
import com.lc.fxmedia.freemoney.activity.SendFreeMoneyActivity;
import com.lc.fxmedia.im.dao.GetTokenDao;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.dao.GroupMembersDao;
import com.lc.fxmedia.im.dao.MessageCollectDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.CardEntity;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.lc.fxmedia.im.entity.InvitationEntity;
import com.lc.fxmedia.im.entity.RedPackageEntity;
import com.lc.fxmedia.im.entity.RongTokenEntity;
import com.lc.fxmedia.im.entity.TransferEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.entity.WZLinkEntity;
import com.lc.fxmedia.im.entity.WenZhangEntity;
import com.lc.fxmedia.im.listener.ConversationListListener;
import com.lc.fxmedia.im.listener.ConversationResultListener;
import com.lc.fxmedia.im.listener.MessageSearchListener;
import com.lc.fxmedia.im.listener.OnCircleActionListener;
import com.lc.fxmedia.im.listener.OnMoreActionListener;
import com.lc.fxmedia.im.newmessage.FreeMessage;
import com.lc.fxmedia.im.newmessage.FreeMessageProvider;
import com.lc.fxmedia.im.newmessage.QRCodeMessage;
import com.lc.fxmedia.im.newmessage.RcFreeMoneyMessage;
import com.lc.fxmedia.im.newmessage.RcFreeMoneyMessageProvider;
import com.lc.fxmedia.im.search.ChatHistorySearchActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.ui.activity.account.SetGestureActivity;
import com.lc.fxmedia.im.ui.activity.chat.ClearMembersActivity;
import com.lc.fxmedia.im.ui.activity.chat.ConversationListSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.CreateInvitationActivity;
import com.lc.fxmedia.im.ui.activity.chat.DateSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.ExtraEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.FileSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupCodeActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupConversationActionActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupKnownEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupListActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupMembersActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupNameEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupNicknameEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.HomeArticleListActivity;
import com.lc.fxmedia.im.ui.activity.chat.InvitationDetailActivity;
import com.lc.fxmedia.im.ui.activity.chat.MediaSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.MessageCollectListActivity;
import com.lc.fxmedia.im.ui.activity.chat.PrivateConversationActionActivity;
import com.lc.fxmedia.im.ui.activity.chat.TransferDetailActivity;
import com.lc.fxmedia.im.ui.activity.contract.FXTransferMessageActivity;
import com.lc.fxmedia.im.ui.activity.contract.MulitiSelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.PhoneFriendsActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriendsActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendRedPacketActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendTransferActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.TakeRedPacketActivity;
import com.lc.fxmedia.im.ui.activity.user.AddFriendActivity;
import com.lc.fxmedia.im.ui.activity.user.AddMeFunctionActivity;
import com.lc.fxmedia.im.ui.activity.user.BlackListActivity;
import com.lc.fxmedia.im.ui.activity.user.ChatBackgroundActivity;
import com.lc.fxmedia.im.ui.activity.user.ChatSettingActivity;
import com.lc.fxmedia.im.ui.activity.user.CircleTimeActivity;
import com.lc.fxmedia.im.ui.activity.user.ForbiddenPeopleActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendRequestDetailActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendsCircleActivity;
import com.lc.fxmedia.im.ui.activity.user.NewRequestFriendsActivity;
import com.lc.fxmedia.im.ui.activity.user.PrivateActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishPictureActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishTextActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishVideoActivity;
import com.lc.fxmedia.im.ui.activity.user.QrCodeActivity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserActivity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserResultActivity;
import com.lc.fxmedia.im.ui.activity.user.SetAreaActivity;
import com.lc.fxmedia.im.ui.activity.user.SetExtraActivity;
import com.lc.fxmedia.im.ui.activity.user.SetSexActivity;
import com.lc.fxmedia.im.ui.activity.user.SignatureActivity;
import com.lc.fxmedia.im.ui.activity.user.TipOffActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbyActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbyGreetListActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbyListActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbySettingActivity;
import com.lc.fxmedia.im.ui.activity.user.UsersActivity;
import com.lc.fxmedia.im.ui.fragment.FxBillConversationFragment;
import com.lc.fxmedia.im.ui.fragment.FxConversationFragment;
import com.lc.fxmedia.im.ui.fragment.WenZhangConversationFragment;
import com.lc.fxmedia.im.ui.message.BillMessage;
import com.lc.fxmedia.im.ui.message.BillMessageProvider;
import com.lc.fxmedia.im.ui.message.CardMessage;
import com.lc.fxmedia.im.ui.message.CardMessageItemProvider;
import com.lc.fxmedia.im.ui.message.ChatVideoMessage;
import com.lc.fxmedia.im.ui.message.ChatVideoMessageProvider;
import com.lc.fxmedia.im.ui.message.FxReferenceMessage;
import com.lc.fxmedia.im.ui.message.FxReferenceMessageProvider;
import com.lc.fxmedia.im.ui.message.InvitationItemProvider;
import com.lc.fxmedia.im.ui.message.InvitationMessage;
import com.lc.fxmedia.im.ui.message.MyVoiceMessageItemProvider;
import com.lc.fxmedia.im.ui.message.RedPackageMessage;
import com.lc.fxmedia.im.ui.message.RedPackageMessageProvider;
import com.lc.fxmedia.im.ui.message.ShareGoodsMessage;
import com.lc.fxmedia.im.ui.message.ShareGoodsMessageProvider;
import com.lc.fxmedia.im.ui.message.ShareLifeHomeMessage;
import com.lc.fxmedia.im.ui.message.ShareLifeHomeMessageProvider;
import com.lc.fxmedia.im.ui.message.ShareStoreMessage;
import com.lc.fxmedia.im.ui.message.ShareStoreMessageProvider;
import com.lc.fxmedia.im.ui.message.ShareVideoMessage;
import com.lc.fxmedia.im.ui.message.ShareVideoMessageProvider;
import com.lc.fxmedia.im.ui.message.StoreBillMessage;
import com.lc.fxmedia.im.ui.message.StoreBillMessageProvider;
import com.lc.fxmedia.im.ui.message.TransferMessage;
import com.lc.fxmedia.im.ui.message.TransferMessageProvider;
import com.lc.fxmedia.im.ui.message.UniversalReferenceMessageItemProvider;
import com.lc.fxmedia.im.ui.message.WZLinkMessage;
import com.lc.fxmedia.im.ui.message.WZLinkMessageProvider;
import com.lc.fxmedia.im.ui.message.WenZhangMessage;
import com.lc.fxmedia.im.ui.message.WenZhangMessageProvider;
import com.lc.fxmedia.scanpay.QRCodeMessageEvent;
import com.lc.fxmedia.service.KeepAliveService;
import com.lc.fxmedia.utils.MessageSoundManager;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.callkit.RongCallKit;
import io.rong.common.fwlog.FwLog;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupNotificationMessageData;
import io.rong.imkit.widget.provider.SightMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.navigation.NavigationClient;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMController {
    /**
     * Counts consecutive failed connects inside login(). Each failure increments it and retries
     * after loginTimes seconds. A success resets it to 0, and so does
     * openMainActivityAfterImFailure, which runs when login gives up. It is static, so the
     * cached-token and fresh-token branches of login share one count.
     */
    static int loginTimes = 0;

    /**
     * Application context saved by init. The recovery runnables and scheduleAutoReconnect read it,
     * and scheduleAutoReconnect does nothing while it is null, so no automatic reconnect can be
     * scheduled before init has run.
     */
    private static Context appContext;
    private static final String IM_LOGIN_FLOW_LOG_TAG = "IMLoginFlow";
    private static final String CALL_LOG_TAG = "FxCallFlow";
    private static final String RONG_NAVI_LOG_TAG = "RongNaviRefresh";
    /**
     * True while a VoIP navigation refresh is outstanding. refreshVoipNaviIfMissing claims it with
     * compareAndSet, and either the navi update listener or a 15 s fallback releases it, so only
     * one requestNavi runs at a time.
     */
    private static final AtomicBoolean VOIP_NAVI_REFRESHING = new AtomicBoolean(false);
    /**
     * Marks a recovery connect in flight. ensureConnected claims it with compareAndSet(false,
     * true), and every success, failure and timeout path of the chain clears it again. While it is
     * set, further ensureConnected calls return without connecting.
     */
    private static final AtomicBoolean IM_RECOVERY_CONNECTING = new AtomicBoolean(false);
    /**
     * Every retry, timeout and recheck runnable is posted here. They therefore run on the main
     * thread and can be cancelled by identity with removeCallbacks.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Backoff table for scheduleAutoReconnect, indexed by reconnectAttempts and clamped to the
     * last entry. Attempts 0, 1, 2 and 3 wait 5, 10, 20 and 30 s, and every later attempt waits 60
     * s.
     */
    private static final long[] RECONNECT_DELAY_MS = {5000, 10000, 20000, 30000, 60000};
    /**
     * Number of auto reconnects scheduled since the last reset. cancelAutoReconnect, hardReconnect
     * and the network callback reset it to 0. RECONNECT_RUNNABLE compares it with
     * HARD_RECONNECT_AFTER_ATTEMPTS to choose between the soft path and the hard path.
     */
    private static int reconnectAttempts = 0;
    /**
     * Deadline for a full token connect started by connectForRecovery. When it passes,
     * CONNECT_TIMEOUT_RUNNABLE gives up on that connect and schedules the next backoff step.
     */
    private static final long CONNECT_TIMEOUT_MS = 20000L;
    /**
     * Deadline for the SDK's tokenless reconnect() before the fallback to a full connect.
     * refreshVoipNaviIfMissing reuses it as the timeout for a navigation refresh.
     */
    private static final long RECONNECT_API_TIMEOUT_MS = 15000L;

    /**
     * Time after the most recent CONNECTING status before CONNECTING_RECHECK_RUNNABLE looks again.
     * If the SDK still has not connected by then, it escalates to a hard reconnect.
     */
    private static final long CONNECTING_RECHECK_MS = 15000L;
    /**
     * Minimum gap between two forceReconnect calls that actually start a hard reconnect.
     */
    private static final long FORCE_RECONNECT_MIN_INTERVAL_MS = 3000L;
    /**
     * scheduleAutoReconnect increments the counter before posting, so the third scheduled run is
     * the first to see 3. Runs one and two (after 5 s and 10 s) call ensureConnected; the third
     * run (after 20 s) and every later one call hardReconnect instead.
     */
    private static final int HARD_RECONNECT_AFTER_ATTEMPTS = 3;
    /**
     * elapsedRealtime of the last forceReconnect that went on to hardReconnect. Calls that stop
     * early because the status is CONNECTED or CONNECTING do not update it.
     */
    private static volatile long lastForceReconnectAtMs = 0L;
    /**
     * Set by hardReconnect and cleared by every exit of the reconnect()/connect chain that
     * follows, including both timeout runnables. While it is set, forceReconnect and hardReconnect
     * return at once.
     */
    private static final AtomicBoolean FORCE_RECONNECT_IN_PROGRESS = new AtomicBoolean(false);
    /**
     * elapsedRealtime deadline before which ensureConnected returns without acting. hardReconnect
     * sets it 2 s ahead so status callbacks caused by its own disconnect cannot start a competing
     * connect. Each fallback path zeroes it before calling ensureConnected itself.
     */
    private static volatile long hardReconnectSuppressUntilMs = 0L;

    public static void init(Context context){

        //华为、小米、OPPO、vivo 和魅族 等厂商的推送调起项目。
        PushConfig config = new PushConfig.Builder()
                                .enableHWPush(true)
                                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                                .enableVivoPush(true)
                                .enableMeiZuPush("YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY")
                                .build();

        // The push configuration is applied before RongIM.init below, so the SDK is initialised
        // with these push channels already set.
        RongPushClient.setPushConfig(config);

        RongIM.init(context);
        MessageSoundManager.applyCurrentSound(context);
        // An empty proxy writer: SDK log output routed through FwLog is dropped.
        FwLog.setProxyWriter((level, tag, msg, tr, time) -> {
        });


        // Saved before the two registrations below. registerNetworkCallback reads appContext
        // directly, and the recovery paths both registrations can trigger depend on it too.
        appContext = context.getApplicationContext();
        registerConnectionStatusLog();
        registerNetworkCallback();

        // Registers the custom message types and their view templates. The exception branch of
        // RECONNECT_API_ATTEMPT repeats this after re-initialising the SDK.
        initMessage(context);

        registerLocationMessageStatusLog();

        // The call kit asks here for a group's member ids. The method returns null at once and
        // delivers the list later through result.onGotMemberList, built from each entry's user_id.
        // When the server code is not "0", the result callback is never invoked.
        RongCallKit.setGroupMemberProvider(new RongCallKit.GroupMembersProvider() {
            @Override
            public ArrayList<String> getMemberList(String groupId,  final RongCallKit.OnGroupMembersResult result) {
                GroupMembersDao groupMembersDao = new GroupMembersDao(new AsyCallBack<BaseEntity<List<UserEntity>>>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity<List<UserEntity>> listBaseEntity) throws Exception {
                        if( listBaseEntity.code.equals("0")){
                            ArrayList<String> list = new ArrayList<>();
                            for(int i=0; i<listBaseEntity.result.size(); i++){
                                list.add(listBaseEntity.result.get(i).user_id);
                            }
                            result.onGotMemberList(list);
                        }
                    }
                });
                groupMembersDao.chat_group_id = groupId;
                groupMembersDao.execute();

                return null;
            }
        });
        // Runs for every incoming message. A QR-code message becomes a QRCodeMessageEvent on the
        // app EventBus. Any group notification triggers a fresh group-detail request keyed by the
        // conversation's targetId.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                MessageContent content = message.getContent();
                String targetId = message.getTargetId();
                Log.e("OnReceiveMessage", "MessageContent = " + content);
                // The code, text and price of the QR message are copied into the event as they
                // are. initMessage registers only the type, with no template, so this event is how
                // the app sees these messages.
                if(content instanceof QRCodeMessage){
                    Log.e("OnReceiveMessage", "/qrCode =  "+((QRCodeMessage) content).getCode()+"/qrMessage = "+((QRCodeMessage) content).getMessage()+"/qrprice = "+((QRCodeMessage) content).getPrice()+ "\n--------------");
                    QRCodeMessageEvent qrCodeMessageEvent = new QRCodeMessageEvent(((QRCodeMessage) content).getCode(), ((QRCodeMessage) content).getMessage(), ((QRCodeMessage) content).getPrice());
                    EventBus.getDefault().post(qrCodeMessageEvent);
                }
                if( content instanceof GroupNotificationMessage){
                    new GroupDetailDao(targetId, new AsyCallBack<GroupDetailEntity>(){
                        @Override
                        public void onSuccess(String toast, int type, GroupDetailEntity groupDetailEntity) throws Exception {
                            super.onSuccess(toast, type, groupDetailEntity);
                            if( groupDetailEntity.code.equals("0")){
                                GroupEntity groupEntity = groupDetailEntity.result;
                                // On success, the SDK's group info cache receives the server's
                                // current name and avatar. Later lookups of this group therefore
                                // show renames and avatar changes carried by the notification.
                                Group newGroup = new Group(groupEntity.chat_group_id, groupEntity.group_name, Uri.parse(groupEntity.avatars));
                                RongIM.getInstance().refreshGroupInfoCache(newGroup);
                            }
                        }
                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                        }
                    }).execute(this);
                }
                return false;
            }
        });
    }

    private static void registerConnectionStatusLog() {
        // Installs the single status listener that drives recovery. RECONNECT_API_ATTEMPT installs
        // it again after a re-init. The log line records the status as it was at registration
        // time.
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                Log.i(CALL_LOG_TAG, "IM connection status changed: " + connectionStatus);
                handleConnectionStatusForRecovery(connectionStatus);
            }
        });
        Log.i(CALL_LOG_TAG, "IM connection status listener registered: status=" + RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    /**
     * 连接状态变化的恢复调度：
     * - CONNECTED: 取消所有重连 runnable 并清零计数
     * - CONNECTING: 不立即动作，给 SDK 内部自动重连留时间，但启动一个长延迟兜底（避免永久卡）
     * - 被屏蔽 / 被其它终端踢下线：取消重连
     * - 其它：按递增延迟调度重连
     */
    private static void handleConnectionStatusForRecovery(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        // Clearing the guard here also covers a connection that came back without any callback of
        // this class, such as the SDK reconnecting on its own.
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            IM_RECOVERY_CONNECTING.set(false);
            cancelAutoReconnect();
            return;
        }
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            scheduleConnectingRecheck();
            return;
        }
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            // 用户被屏蔽或被其它终端踢下线，不应自动重连
            cancelAutoReconnect();
            return;
        }
        // Any other status goes to backoff scheduling. That step itself does nothing when no app
        // token or member id is stored, so a logged-out user never reconnects.
        scheduleAutoReconnect();
    }

    private static void cancelAutoReconnect() {
        // Cancels every pending recovery runnable and resets the backoff, so the next drop starts
        // again at 5 s. It does not touch IM_RECOVERY_CONNECTING or FORCE_RECONNECT_IN_PROGRESS;
        // the paths that own those flags clear them.
        MAIN_HANDLER.removeCallbacks(RECONNECT_RUNNABLE);
        MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
        MAIN_HANDLER.removeCallbacks(CONNECTING_RECHECK_RUNNABLE);
        MAIN_HANDLER.removeCallbacks(RECONNECT_API_ATTEMPT);
        MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
        reconnectAttempts = 0;
    }

    private static void scheduleConnectingRecheck() {
        // Removing before posting means repeated CONNECTING reports keep pushing the deadline
        // back. The recheck fires 15 s after the latest CONNECTING, not after the first one.
        MAIN_HANDLER.removeCallbacks(CONNECTING_RECHECK_RUNNABLE);
        MAIN_HANDLER.postDelayed(CONNECTING_RECHECK_RUNNABLE, CONNECTING_RECHECK_MS);
    }

    /**
     * 强制重连 IM。
     * 节流：两次调用间隔 < FORCE_RECONNECT_MIN_INTERVAL_MS 或已有重连进行中时忽略。
     */
    public static void forceReconnect(Context context) {
        // Prefers the context saved by init. The passed context, reduced to its application
        // context, is used only when init has not run; with neither, the call does nothing.
        Context ctx = appContext != null ? appContext : (context != null ? context.getApplicationContext() : null);
        if (ctx == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Example: with the last hard reconnect at 10 000 ms, a call at 12 000 ms is dropped
        // because 2 000 < 3 000. A call at 13 500 ms passes, unless a hard reconnect still holds
        // the in-progress flag.
        if (now - lastForceReconnectAtMs < FORCE_RECONNECT_MIN_INTERVAL_MS || FORCE_RECONNECT_IN_PROGRESS.get()) {
            Log.i(IM_LOGIN_FLOW_LOG_TAG, "Force reconnect throttled/in-progress, skip");
            return;
        }
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        Log.i(IM_LOGIN_FLOW_LOG_TAG, "Force reconnect requested, status=" + status);
        // When already connected, only stale retries are cleared. When connecting, the SDK gets
        // another 15 s through the recheck instead of being interrupted.
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            cancelAutoReconnect();
            return;
        }
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            scheduleConnectingRecheck();
            return;
        }
        // The timestamp is recorded only when a hard reconnect really starts, so throttled or
        // skipped calls do not extend the throttle window.
        lastForceReconnectAtMs = now;
        hardReconnect(ctx);
    }

    /** 断开现有连接，500ms 后尝试 SDK 的 reconnect()，失败时再回退到完整连接。 */
    private static void hardReconnect(Context context) {
        if (context == null) {
            return;
        }
        // Only one hard reconnect runs at a time. The flag stays set until the reconnect()/connect
        // chain below reports back or one of its timeouts fires.
        if (!FORCE_RECONNECT_IN_PROGRESS.compareAndSet(false, true)) {
            return;
        }
        // Resets the recovery state so the chain starts clean. The guard is cleared so the later
        // fallback ensureConnected can claim it, and the counter is zeroed so any later backoff
        // restarts at 5 s.
        IM_RECOVERY_CONNECTING.set(false);
        reconnectAttempts = 0;
        MAIN_HANDLER.removeCallbacks(RECONNECT_RUNNABLE);
        MAIN_HANDLER.removeCallbacks(CONNECTING_RECHECK_RUNNABLE);
        MAIN_HANDLER.removeCallbacks(RECONNECT_API_ATTEMPT);
        MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
        try {
            // If the disconnect throws, the error is logged and the reconnect continues anyway.
            RongIMClient.getInstance().disconnect();
        } catch (Exception e) {
            Log.w(CALL_LOG_TAG, "disconnect before force reconnect failed: " + e.getMessage());
        }
        // 给 SDK 状态一点缓冲再尝试 reconnect；期间抑制 ensureConnected 重新触发 fallback
        Log.e(IM_LOGIN_FLOW_LOG_TAG, "Hard reconnect: SDK disconnect issued, will try reconnect() after 500ms");
        // The 2 s window outlasts the 500 ms delay below. Status changes caused by this disconnect
        // therefore cannot reach ensureConnected before the reconnect() attempt starts.
        hardReconnectSuppressUntilMs = SystemClock.elapsedRealtime() + 2000L;
        // Any pending full-connect timeout is cancelled because the flow restarts from the
        // lightweight reconnect. connectForRecovery arms the timeout again if the fallback gets
        // that far.
        MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
        MAIN_HANDLER.postDelayed(RECONNECT_API_ATTEMPT, 500L);
    }

    /**
     * 先调用 SDK 提供的轻量重连 API reconnect()（不带 token）；
     * 出错、token 无效、超时或抛异常时回退到完整 connect(token, ...)。
     */
    private static final Runnable RECONNECT_API_ATTEMPT = new Runnable() {
        @Override
        public void run() {
            // Falls back to BaseApplication's context when init has not stored one. With no
            // context at all, the in-progress flag is released so later hard reconnects are not
            // blocked.
            Context ctx = appContext != null ? appContext : (BaseApplication.getInstance() != null ? BaseApplication.getInstance().getApplicationContext() : null);
            Log.e(IM_LOGIN_FLOW_LOG_TAG, "RECONNECT_API_ATTEMPT fired, ctx=" + (ctx != null ? "ok" : "null")
                    + ", inProgress=" + FORCE_RECONNECT_IN_PROGRESS.get());
            if (ctx == null) {
                FORCE_RECONNECT_IN_PROGRESS.set(false);
                return;
            }
            // Marks a connect in flight, so ensureConnected calls triggered by status changes skip
            // while reconnect() runs. The timeout is armed before the call, so a callback that
            // never arrives still ends the attempt after 15 s.
            IM_RECOVERY_CONNECTING.set(true);
            MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
            MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
            MAIN_HANDLER.postDelayed(RECONNECT_API_TIMEOUT_RUNNABLE, RECONNECT_API_TIMEOUT_MS);
            Log.e(IM_LOGIN_FLOW_LOG_TAG, "Trying SDK reconnect() API (lightweight, no token)");
            try {
                RongIMClient.getInstance().reconnect(new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        // Every outcome first cancels the reconnect() timeout, so it cannot start
                        // a second fallback after this result.
                        MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
                        FORCE_RECONNECT_IN_PROGRESS.set(false);
                        IM_RECOVERY_CONNECTING.set(false);
                        cancelAutoReconnect();
                        // After a successful reconnect, the VoIP navigation cache is checked and
                        // refreshed when unusable, as after a full connect.
                        refreshVoipNaviIfMissing(ctx);
                        Log.i(IM_LOGIN_FLOW_LOG_TAG, "SDK reconnect() succeeded for user=" + userId);
                    }

                    @Override
                    public void onTokenIncorrect() {
                        MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
                        FORCE_RECONNECT_IN_PROGRESS.set(false);
                        IM_RECOVERY_CONNECTING.set(false);
                        Log.w(IM_LOGIN_FLOW_LOG_TAG, "SDK reconnect() token incorrect, fallback to full connect");
                        // Zeroed so the forced ensureConnected is not swallowed when this failure
                        // arrives inside the 2 s window that hardReconnect set.
                        hardReconnectSuppressUntilMs = 0L;
                        // force=true lets the full connect start even while the SDK still reports
                        // CONNECTING. The guard was cleared just above, so ensureConnected can
                        // claim it.
                        ensureConnected(ctx, true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
                        FORCE_RECONNECT_IN_PROGRESS.set(false);
                        IM_RECOVERY_CONNECTING.set(false);
                        Log.w(IM_LOGIN_FLOW_LOG_TAG, "SDK reconnect() error=" + errorCode + ", fallback to full connect");
                        hardReconnectSuppressUntilMs = 0L;
                        ensureConnected(ctx, true);
                    }
                });
            } catch (Exception e) {
                // A throw from reconnect() releases both flags and the window, then re-runs the
                // init steps before the full connect: SDK init, sound, the silent log writer,
                // message types and the status listener.
                MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
                FORCE_RECONNECT_IN_PROGRESS.set(false);
                IM_RECOVERY_CONNECTING.set(false);
                Log.e(IM_LOGIN_FLOW_LOG_TAG, "SDK reconnect() threw: " + e.getMessage() + ", fallback to full connect");
                hardReconnectSuppressUntilMs = 0L;
                try {
                    RongIM.init(ctx);
                    MessageSoundManager.applyCurrentSound(ctx);
                    io.rong.common.fwlog.FwLog.setProxyWriter((level, tag, msg, tr, time) -> {
                    });
                    initMessage(ctx);
                    registerConnectionStatusLog();
                    Log.i(IM_LOGIN_FLOW_LOG_TAG, "RongIM.init() and initMessage() re-issued before fallback connect");
                } catch (Exception initErr) {
                    // An init failure is only logged; the full connect below is attempted
                    // regardless.
                    Log.e(IM_LOGIN_FLOW_LOG_TAG, "RongIM.init() failed: " + initErr.getMessage());
                }
                ensureConnected(ctx, true);
            }
        }
    };

    private static final Runnable RECONNECT_API_TIMEOUT_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // Fires when reconnect() has not answered within 15 s. It releases both flags and the
            // window, then forces a full token connect. If the SDK reports CONNECTED by then, that
            // ensureConnected only cancels the pending retries.
            MAIN_HANDLER.removeCallbacks(RECONNECT_API_TIMEOUT_RUNNABLE);
            FORCE_RECONNECT_IN_PROGRESS.set(false);
            IM_RECOVERY_CONNECTING.set(false);
            Log.w(IM_LOGIN_FLOW_LOG_TAG, "SDK reconnect() timed out (status=" + RongIMClient.getInstance().getCurrentConnectionStatus() + "), fallback to full connect(token, ...)");
            hardReconnectSuppressUntilMs = 0L;
            Context ctx = appContext != null ? appContext : (BaseApplication.getInstance() != null ? BaseApplication.getInstance().getApplicationContext() : null);
            if (ctx != null) {
                ensureConnected(ctx, true);
            }
        }
    };

    private static void scheduleAutoReconnect() {
        // Each call consumes one backoff step and replaces any pending RECONNECT_RUNNABLE rather
        // than adding a second one. It needs init to have run and both an app token and a member
        // id to be stored.
        if (appContext == null) {
            return;
        }
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())
                || TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId())) {
            return;
        }
        // Example: reconnectAttempts 7 gives index min(7, 4) = 4, a wait of 60 000 ms, and the
        // counter then becomes 8.
        long delay = RECONNECT_DELAY_MS[Math.min(reconnectAttempts, RECONNECT_DELAY_MS.length - 1)];
        reconnectAttempts++;
        MAIN_HANDLER.removeCallbacks(RECONNECT_RUNNABLE);
        MAIN_HANDLER.postDelayed(RECONNECT_RUNNABLE, delay);
        Log.i(IM_LOGIN_FLOW_LOG_TAG, "Auto reconnect scheduled in " + delay + "ms (attempt #" + reconnectAttempts + ")");
    }

    private static final Runnable RECONNECT_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // Runs with the counter already incremented by scheduleAutoReconnect, or with 0 when
            // the network callback posted it, which always takes the soft path.
            Log.i(IM_LOGIN_FLOW_LOG_TAG, "Auto reconnect attempt #" + reconnectAttempts);
            // 多次重连失败后改用硬重连流程（disconnect → reconnect()）
            if (reconnectAttempts >= HARD_RECONNECT_AFTER_ATTEMPTS) {
                hardReconnect(appContext);
            } else {
                ensureConnected(appContext);
            }
        }
    };

    private static final Runnable CONNECT_TIMEOUT_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // Ends a full connect that has neither succeeded nor failed within 20 s. If the SDK
            // reports CONNECTED anyway, it returns and leaves the guard to the CONNECTED branch of
            // the status listener. Otherwise it releases the guard and schedules the next backoff
            // step.
            MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
            FORCE_RECONNECT_IN_PROGRESS.set(false);
            RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                return;
            }
            Log.w(IM_LOGIN_FLOW_LOG_TAG, "IM connect attempt timed out (status=" + status + "), reset guard and retry");
            IM_RECOVERY_CONNECTING.set(false);
            scheduleAutoReconnect();
        }
    };

    private static final Runnable CONNECTING_RECHECK_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // Escalates a CONNECTING state that has lasted 15 s since the latest CONNECTING
            // report. hardReconnect itself refuses to run while another hard reconnect holds the
            // flag.
            RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                return;
            }
            Log.w(IM_LOGIN_FLOW_LOG_TAG, "Still not connected after CONNECTING recheck (status=" + status + "), hard reconnect");
            hardReconnect(appContext);
        }
    };

    private static void registerNetworkCallback() {
        try {
            // Asks for callbacks on any network with internet capability. If registration throws,
            // the exception is logged and recovery relies on status changes alone.
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return;
            }
            NetworkRequest request = new NetworkRequest.Builder()
                                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                        .build();
            cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Android also reports networks already up when the callback is registered, so
                    // this can fire right after init. A new network resets the backoff and, 1 s
                    // later, runs RECONNECT_RUNNABLE with 0 attempts, which means a soft
                    // ensureConnected. Repeated calls collapse into one pending run because the
                    // previous one is removed first.
                    Log.i(IM_LOGIN_FLOW_LOG_TAG, "Network available, trigger IM reconnect");
                    MAIN_HANDLER.removeCallbacks(RECONNECT_RUNNABLE);
                    reconnectAttempts = 0;
                    MAIN_HANDLER.postDelayed(RECONNECT_RUNNABLE, 1000);
                }
            });
        } catch (Exception e) {
            Log.w(CALL_LOG_TAG, "registerNetworkCallback failed: " + e.getMessage());
        }
    }

    private static void initPlugin(Context context){
        // Looks for the first DefaultExtensionModule among the registered extension modules and
        // unregisters it. When the list is null or has no such module, the registrations stay
        // unchanged.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            }
        }
    }

    public static void initMessage(Context context){
        // Registers each content class so the SDK can decode it, mostly paired with the provider
        // that renders it. All registrations share one try block, so an exception from one skips
        // every registration after it; the error is only printed.
        try{
            // This provider is registered as a template only; this method registers no content
            // type for it.
            RongIM.registerMessageTemplate(new UniversalReferenceMessageItemProvider());
            RongIM.registerMessageType(FxReferenceMessage.class);
            RongIM.registerMessageTemplate(new FxReferenceMessageProvider());

            // VoiceMessage, SightMessage and LocationMessage are SDK types. Registering them here
            // pairs them with this app's providers for voice and location and with the SDK's
            // SightMessageItemProvider.
            RongIM.registerMessageType(VoiceMessage.class);
            RongIM.registerMessageTemplate(new MyVoiceMessageItemProvider(context));

            RongIM.registerMessageType(SightMessage.class);
            RongIM.registerMessageTemplate(new SightMessageItemProvider());

            RongIM.registerMessageType(ChatVideoMessage.class);
            RongIM.registerMessageTemplate(new ChatVideoMessageProvider());

            RongIM.registerMessageType(CardMessage.class);
            RongIM.registerMessageTemplate(new CardMessageItemProvider());

            RongIM.registerMessageType(InvitationMessage.class);
            RongIM.registerMessageTemplate(new InvitationItemProvider());

            RongIM.registerMessageType(TransferMessage.class);
            RongIM.registerMessageTemplate(new TransferMessageProvider());

            RongIM.registerMessageType(RedPackageMessage.class);
            RongIM.registerMessageTemplate(new RedPackageMessageProvider());

            RongIM.registerMessageType(RcFreeMoneyMessage.class);
            RongIM.registerMessageTemplate(new RcFreeMoneyMessageProvider());

            //文章形式  连接
            RongIM.registerMessageType(WenZhangMessage.class);
            RongIM.registerMessageTemplate(new WenZhangMessageProvider());

            //文章链接形式
            RongIM.registerMessageType(WZLinkMessage.class);
            RongIM.registerMessageTemplate(new WZLinkMessageProvider());

            RongIM.registerMessageType(ShareGoodsMessage.class);
            RongIM.registerMessageTemplate(new ShareGoodsMessageProvider());

            RongIM.registerMessageType(ShareStoreMessage.class);
            RongIM.registerMessageTemplate(new ShareStoreMessageProvider());

            RongIM.registerMessageType(BillMessage.class);
            RongIM.registerMessageTemplate(new BillMessageProvider());

            RongIM.registerMessageType(LocationMessage.class);
            // MyLocationMessageItemProvider has no import, so it resolves from this package.
            RongIM.registerMessageTemplate(new MyLocationMessageItemProvider());

            RongIM.registerMessageType(FreeMessage.class);
            RongIM.registerMessageTemplate(new FreeMessageProvider());

            // Registered without a template; the receive listener in init turns its content into
            // an app event.
            RongIM.registerMessageType(QRCodeMessage.class);//扫码

            RongIM.registerMessageType(StoreBillMessage.class);
            RongIM.registerMessageTemplate(new StoreBillMessageProvider());

            RongIM.registerMessageType(ShareVideoMessage.class);
            RongIM.registerMessageTemplate(new ShareVideoMessageProvider());

            RongIM.registerMessageType(ShareLifeHomeMessage.class);
            RongIM.registerMessageTemplate(new ShareLifeHomeMessageProvider());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static FxConversationFragment createConversation(int resId,int type,String user_id,Context context){
        FxConversationFragment fxConversationFragment = new FxConversationFragment();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type == 1? Conversation.ConversationType.PRIVATE.getName().toLowerCase():Conversation.ConversationType.GROUP.getName().toLowerCase())
                  .appendQueryParameter("targetId", user_id).build();
        fxConversationFragment.setUri(uri);
        // 切换会话
        FragmentTransaction transaction = ((BaseActivity)context).getSupportFragmentManager().beginTransaction();
        transaction.replace(resId,fxConversationFragment);
        // commit() is asynchronous, so the returned fragment may not be attached yet when the
        // caller receives it.
        transaction.commit();
        return fxConversationFragment;
    }

    public static WenZhangConversationFragment createConversation2(int resId,int type,String user_id,Context context){
        // Same URI and transaction as createConversation, but hosts a
        // WenZhangConversationFragment.
        WenZhangConversationFragment fxConversationFragment = new WenZhangConversationFragment();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type == 1? Conversation.ConversationType.PRIVATE.getName().toLowerCase():Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", user_id).build();
        fxConversationFragment.setUri(uri);
        // 切换会话
        FragmentTransaction transaction = ((BaseActivity)context).getSupportFragmentManager().beginTransaction();
        transaction.replace(resId,fxConversationFragment);
        transaction.commit();
        return fxConversationFragment;
    }

    public static void createBillFragment(int resId,String user_id,Context context){
        // Always builds a private-conversation URI, and the fragment is not returned to the
        // caller.
        FxBillConversationFragment fxBillConversationFragment = new FxBillConversationFragment();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", user_id).build();
        fxBillConversationFragment.setUri(uri);
        // 切换会话
        FragmentTransaction transaction = ((BaseActivity)context).getSupportFragmentManager().beginTransaction();
        transaction.replace(resId,fxBillConversationFragment);
        transaction.commit();

    }

    private static void openMainActivityAfterImFailure(Context context) {
        // Resets the retry counter so the next login starts with its full retries, then goes home
        // without IM.
        loginTimes = 0;
        openMainActivity(context);
    }

    /** 已有 MainActivity 时将其拉到前台，否则清空任务栈后新建启动。 */
    private static void openMainActivity(Context context) {
        // When ActivityStack reports a MainActivity, CLEAR_TOP with SINGLE_TOP finishes whatever
        // sits above it and reuses it. Otherwise NEW_TASK with CLEAR_TASK starts a fresh
        // MainActivity and discards the current task.
        boolean hasMain = ActivityStack.hasActivity(MainActivity.class);
        if (hasMain) {
            Log.i(IM_LOGIN_FLOW_LOG_TAG, "MainActivity already in stack, bring it to front");
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    private static void logImConnectionFailure(String source, RongIMClient.ErrorCode errorCode) {
        // Logs which token path failed (cached, fresh or recovery) together with the SDK's current
        // status, which can differ from the reported error code.
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        Log.e(IM_LOGIN_FLOW_LOG_TAG, "IM connect failed: tokenSource=" + source
                + ", errorCode=" + errorCode
                + ", connectionStatus=" + status);
    }

    /**
     * 如果 IM 当前不是 CONNECTED 状态，尝试重连（仅在有 token 和会话时）。
     *
     * @param context 任意 Context，内部会转换为 applicationContext
     */
    public static void ensureConnected(Context context) {
        ensureConnected(context, false);
    }

    /**
     * @param force 为 true 时，即使当前正在 CONNECTING 也立即开始一轮重连。
     *              典型场景：SDK 的 reconnect() 失败或超时后回退到完整连接。
     */
    public static void ensureConnected(Context context, boolean force) {
        // The checks run in a set order. Missing login data and the hard-reconnect window are
        // checked before the SDK status, and the guard is claimed only after the status checks, so
        // an early return never leaves the guard set.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())
                || TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId())) {
            return;
        }
        // forceReconnect/hardReconnect 期间，SDK 自动重连路径必须静默
        long now = SystemClock.elapsedRealtime();
        if (now < hardReconnectSuppressUntilMs) {
            Log.i(IM_LOGIN_FLOW_LOG_TAG, "ensureConnected suppressed during hard reconnect window");
            return;
        }
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        // Already connected: any scheduled retries are obsolete.
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            cancelAutoReconnect();
            return;
        }
        // force=false 且正在 CONNECTING：SDK 内部自动重连进行中，不抢连接权。
        // force=true 时由 reconnect() 的回退路径触发，此时才要抢连接权。
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING && !force) {
            scheduleConnectingRecheck();
            return;
        }
        // compareAndSet checks and claims in one step, so two callers cannot both start a connect.
        // From here on, every path must eventually clear the flag.
        if (!IM_RECOVERY_CONNECTING.compareAndSet(false, true)) {
            Log.i(IM_LOGIN_FLOW_LOG_TAG, "ensureConnected skipped, already connecting (force=" + force + ")");
            return;
        }
        Context ctx = context.getApplicationContext();
        String rongToken = BaseApplication.basePreferences.getRongToken();
        if (TextUtils.isEmpty(rongToken)) {
            // 本地没 IM token：重新拉取后再连接
            requestFreshTokenAndReconnect(ctx);
        } else {
            // 有 token：先尝试用现有 token 连接；若被拒再刷新一次
            connectForRecovery(ctx, rongToken, /*refreshRejectedToken=*/true);
        }
    }

    /**
     * 向后端接口获取最新 RongCloud token，成功后立即发起连接。
     * 不经过 login(context) 以避免额外的 openMainActivity 副作用。
     */
    private static void requestFreshTokenAndReconnect(Context context) {
        // A backend answer counts only with code "200" and a non-empty token. Anything else, or a
        // failed request, releases the guard and falls back to the backoff schedule.
        Log.i(IM_LOGIN_FLOW_LOG_TAG, "Requesting a fresh IM token for connection recovery");
        GetTokenDao dao = new GetTokenDao(new AsyCallBack<RongTokenEntity>() {
            @Override
            public void onSuccess(String toast, int type, RongTokenEntity rongTokenEntity) throws Exception {
                if (rongTokenEntity == null || !"200".equals(rongTokenEntity.code)
                        || TextUtils.isEmpty(rongTokenEntity.token)) {
                    IM_RECOVERY_CONNECTING.set(false);
                    Log.e(IM_LOGIN_FLOW_LOG_TAG, "Unable to refresh IM token during recovery: code="
                            + (rongTokenEntity == null ? "null" : rongTokenEntity.code));
                    scheduleAutoReconnect();
                    return;
                }
                // The new token is stored first and then connected with
                // refreshRejectedToken=false. If the server rejects even this fresh token, the
                // chain stops and schedules backoff instead of fetching again in a loop.
                BaseApplication.basePreferences.saveRongToken(rongTokenEntity.token);
                connectForRecovery(context, rongTokenEntity.token, /*refreshRejectedToken=*/false);
            }

            @Override
            public void onFail(String toast, int type, Object t) throws Exception {
                // A failed request also releases the guard, so the scheduled retry can claim it.
                IM_RECOVERY_CONNECTING.set(false);
                Log.e(IM_LOGIN_FLOW_LOG_TAG, "IM token refresh failed during recovery: requestType=" + type + ", message=" + toast);
                scheduleAutoReconnect();
            }
        });
        dao.execute();
    }

    private static void connectForRecovery(final Context context, String token, final boolean refreshRejectedToken) {
        // Full token connect for recovery, bounded by CONNECT_TIMEOUT_RUNNABLE. The caller has
        // already claimed IM_RECOVERY_CONNECTING. Each outcome below releases it, except a first
        // token rejection, which keeps it while a fresh token is fetched.
        Log.i(IM_LOGIN_FLOW_LOG_TAG, "Recovering IM connection: refreshRejectedToken=" + refreshRejectedToken);
        // Re-arming replaces any earlier timeout, so only the latest connect is timed.
        MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
        MAIN_HANDLER.postDelayed(CONNECT_TIMEOUT_RUNNABLE, CONNECT_TIMEOUT_MS);
        RongIM.connect(token, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM recovery database opened: status=" + databaseOpenStatus);
            }

            @Override
            public void onTokenIncorrect() {
                MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
                FORCE_RECONNECT_IN_PROGRESS.set(false);
                // The rejected token is wiped, so a later ensureConnected fetches a new one
                // instead of trying it again.
                BaseApplication.basePreferences.saveRongToken("");
                // Trace: a stored token is rejected, so a fresh one is fetched with the guard
                // still held; if that one is rejected too (refreshRejectedToken is false), the
                // chain gives up on tokens and lets backoff try later.
                if (refreshRejectedToken) {
                    requestFreshTokenAndReconnect(context);
                } else {
                    IM_RECOVERY_CONNECTING.set(false);
                    Log.e(IM_LOGIN_FLOW_LOG_TAG, "Fresh IM token was rejected during recovery");
                    scheduleAutoReconnect();
                }
            }

            @Override
            public void onSuccess(String s) {
                MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
                FORCE_RECONNECT_IN_PROGRESS.set(false);
                IM_RECOVERY_CONNECTING.set(false);
                // Also resets the backoff, so a later drop starts again at 5 s.
                cancelAutoReconnect();
                refreshVoipNaviIfMissing(context);
                Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM connection recovered for user=" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                MAIN_HANDLER.removeCallbacks(CONNECT_TIMEOUT_RUNNABLE);
                FORCE_RECONNECT_IN_PROGRESS.set(false);
                IM_RECOVERY_CONNECTING.set(false);
                logImConnectionFailure("recovery", e);
                scheduleAutoReconnect();
            }
        });
    }

    public static void login(Context context) {
        // Every login ends here: the action a login gate kept (CheckLoginStartActivity) runs
        // once with the new token.
        if (LoginActivity.LoginCallBack != null) {
            // The pending action runs before IM connects, and the callback is cleared after one
            // use, so the delayed calls of login below do not run it again.
            LoginActivity.LoginCallBack.login(BaseApplication.basePreferences.getToken());
            LoginActivity.LoginCallBack = null;
        }
        // The network state is sampled once. The cached-token branch uses this value for the 1.5 s
        // offline fallback at its end.
        boolean networkAvailable = Utils.isNetworkAvailable(context);
        Log.i(IM_LOGIN_FLOW_LOG_TAG, "Starting IM login: hasCachedToken="
                + !TextUtils.isEmpty(BaseApplication.basePreferences.getRongToken())
                + ", networkAvailable=" + networkAvailable);

        // Without a cached IM token, an offline device goes straight home and an online one
        // fetches a token first. A cached token is tried directly.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getRongToken())) {
            if (!networkAvailable) {
                Log.i(IM_LOGIN_FLOW_LOG_TAG, "Offline without IM token, open home directly");
                openMainActivityAfterImFailure(context);
                return;
            }
            Log.i(IM_LOGIN_FLOW_LOG_TAG, "Requesting IM token from backend: memberIdPresent="
                    + !TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId())
                    + ", appTokenPresent="
                    + !TextUtils.isEmpty(BaseApplication.basePreferences.getToken()));

                GetTokenDao getTokenDao = new GetTokenDao(new AsyCallBack<RongTokenEntity>() {
                    @Override
                    public void onSuccess(String tip, int requestType, RongTokenEntity rongTokenEntity) throws Exception {
                        Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM token response: code="
                                + (rongTokenEntity == null ? "null" : rongTokenEntity.code)
                                + ", tokenPresent=" + (rongTokenEntity != null && !TextUtils.isEmpty(rongTokenEntity.token))
                                + ", message=" + tip);
                        if (rongTokenEntity == null) {
                            Log.e(IM_LOGIN_FLOW_LOG_TAG, "IM token request returned an empty response");
                            openMainActivityAfterImFailure(context);
                            return;
                        }
                        // A response with code "200" but an empty token is rejected too. The
                        // server's tip is shown and the user continues without IM.
                        if (!"200".equals(rongTokenEntity.code) || TextUtils.isEmpty(rongTokenEntity.token)) {
                            Log.e(IM_LOGIN_FLOW_LOG_TAG, "Backend returned an unusable IM token: code="
                                    + rongTokenEntity.code + ", tokenPresent=" + !TextUtils.isEmpty(rongTokenEntity.token));
                            ToastUtils.showShort(tip);
                            openMainActivityAfterImFailure(context);
                            return;
                        }
                        // Saved before connecting. A retry of login takes the cached-token branch
                        // unless this token is rejected and wiped.
                        BaseApplication.basePreferences.saveRongToken(rongTokenEntity.token);
                        Log.i(IM_LOGIN_FLOW_LOG_TAG, "Connecting to RongCloud with a fresh IM token");
                        RongIM.connect(rongTokenEntity.token,new RongIMClient.ConnectCallbackEx(){
                            @Override
                            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                //消息存储数据库打开，本地历史加载成功；可在此提前刷新会话列表UI
                                Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM database opened: status=" + databaseOpenStatus);
                            }

                            @Override
                            public void onTokenIncorrect() {
                                Log.w(IM_LOGIN_FLOW_LOG_TAG, "Fresh IM token rejected; opening home without IM");
                                BaseApplication.basePreferences.saveRongToken("");
                                // Retry schedule: the first failure waits 1 000 ms and the second
                                // 2 000 ms. The third failure (loginTimes 3) gives up and opens
                                // home, which resets the count. The wiped token makes each retry
                                // fetch a new one.
                                loginTimes++;
                                if( loginTimes < 3){
                                    MAIN_HANDLER.postDelayed(() -> login(context), loginTimes * 1000L);
                                }else{
                                    Log.e("IMController", "登录IM服务器失败,token错误");

                                    openMainActivityAfterImFailure(context);
                                }
                            }
                            @Override
                            public void onSuccess(String s) {
                                loginTimes = 0;
                                refreshVoipNaviIfMissing(context);
                                // KeepAliveService starts only after a successful connect;
                                // logouToLogin stops it again.
                                KeepAliveService.start(context);

                                Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM connected with fresh token; opening MainActivity");
                                openMainActivity(context);
                                // The fresh-token success also finishes
                                // RegisterAndRecognizeActivity and NewLoginActivity once home is
                                // opened; the cached-token success below does not.
                                ActivityStack.finishActivitys(RegisterAndRecognizeActivity.class, NewLoginActivity.class);
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                logImConnectionFailure("fresh", e);


                                // onError keeps the stored token, so the retry takes the
                                // cached-token branch of login.
                                loginTimes++;
                                if( loginTimes < 3){
                                    MAIN_HANDLER.postDelayed(() -> login(context), loginTimes * 1000L);
                                }else{
                                    Log.e("IMController", "登录IM服务器失败,token错误");
                                    openMainActivityAfterImFailure(context);
                                }


                            }
                        });
                    }

                    @Override
                    public void onFail(String tip, int requestType, Object o) throws Exception {
                        Log.e(IM_LOGIN_FLOW_LOG_TAG, "IM token request failed: requestType=" + requestType + ", message=" + tip);
                        // A fixed toast is shown instead of the server tip, and the user continues
                        // to home without IM.
                        ToastUtils.showShort("账号异常");
                        openMainActivityAfterImFailure(context);
                        Log.i("登录错误",tip+"--"+requestType);
                    }
                });
                getTokenDao.execute();


        } else {
                Log.i(IM_LOGIN_FLOW_LOG_TAG, "Connecting to RongCloud with a cached IM token");
                // Connects with the cached token. Each failure callback checks the network first,
                // so an offline device lands on home right away with its local history.
                RongIM.connect(BaseApplication.basePreferences.getRongToken(),new RongIMClient.ConnectCallbackEx(){
                    @Override
                    public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                        //消息存储数据库打开，本地历史加载成功；可在此提前刷新会话列表UI
                        Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM database opened: status=" + databaseOpenStatus);
                    }


                    @Override
                    public void onTokenIncorrect() {
                        // When offline, the token is kept and the rejection is not counted as a
                        // failure.
                        if (!Utils.isNetworkAvailable(context)) {
                            Log.w(IM_LOGIN_FLOW_LOG_TAG, "Offline, ignore token incorrect and open home");
                            openMainActivityAfterImFailure(context);
                            return;
                        }
                        Log.w(IM_LOGIN_FLOW_LOG_TAG, "Cached IM token rejected; opening home without IM");
                        BaseApplication.basePreferences.saveRongToken("");
                        loginTimes++;
                        if( loginTimes < 3){
                            MAIN_HANDLER.postDelayed(() -> login(context), loginTimes * 1000L);
                        }else{
                            Log.e("IMController", "账号异常");
                            openMainActivityAfterImFailure(context);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        loginTimes = 0;

                        refreshVoipNaviIfMissing(context);
                        KeepAliveService.start(context);
                        Log.i(IM_LOGIN_FLOW_LOG_TAG, "IM connected with cached token; opening MainActivity");
                        openMainActivity(context);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // 已有 token：离线时直接进入首页
                        if (!Utils.isNetworkAvailable(context)) {
                                Log.w(IM_LOGIN_FLOW_LOG_TAG, "Offline, open home and keep local history");
                            openMainActivityAfterImFailure(context);
                            return;
                        }
                        logImConnectionFailure("cached", e);
                        // An online error retries with the same cached token, 1 s and then 2 s
                        // apart, and the third failure gives up.
                        loginTimes++;
                        if( loginTimes < 3){
                            MAIN_HANDLER.postDelayed(() -> login(context), loginTimes * 1000L);
                        }else{
                            Log.e("IMController", "账号异常");
                            openMainActivityAfterImFailure(context);
                        }
                    }
                });
                if (!networkAvailable) {
                    // Fallback for a login started offline: 1.5 s later, if the device is still
                    // offline, home is opened from here.
                    MAIN_HANDLER.postDelayed(() -> {
                        if (!Utils.isNetworkAvailable(context)) {
                            openMainActivityAfterImFailure(context);
                        }
                    }, 1500L);
                }



        }
    }

    public static void showMoreActionPopuWindow(Context context, PopupWindow mPopupWindow, View anchor, OnMoreActionListener onMoreActionListener){
        // Uses type 0, which shows only the lly_1 section.
        showMoreActionPopuWindow(context, mPopupWindow, anchor, onMoreActionListener, 0);
    }

    public static void showMoreActionPopuWindow(Context context, PopupWindow mPopupWindow, View anchor, OnMoreActionListener onMoreActionListener, int type){
        // Inflates a new pop_add view into the given window on every call and shows it 100 px left
        // of anchor's lower-left corner. type picks the visible section: 0 shows lly_1, 1 shows
        // lly_2, and 3 shows lly_3; any other value, including 2, hides all three. Each row calls
        // the listener when one is set, then dismisses the popup.
        mPopupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_add,null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Focusable and outside-touchable, with a background set, let a tap outside the popup or
        // the Back key close it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor,-100,0);
        mPopupWindow.getContentView().findViewById(R.id.lly_1).setVisibility(type == 0? View.VISIBLE:View.GONE);
        mPopupWindow.getContentView().findViewById(R.id.lly_2).setVisibility(type == 1? View.VISIBLE:View.GONE);
        mPopupWindow.getContentView().findViewById(R.id.lly_3).setVisibility(type == 3? View.VISIBLE:View.GONE);

        mPopupWindow.getContentView().findViewById(R.id.tv_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onGroup();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onAdd();
                }
                mPopupWindow.dismiss();
            }
        });

        // Some rows share callbacks: tv_copy reports onAdd like tv_add, tv_help_1 reports onWallet
        // like tv_wallet, and tv_feed_back reports onHelp like tv_help.
        mPopupWindow.getContentView().findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onAdd();
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.getContentView().findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onScan();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onWallet();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onHelp();
                }
                mPopupWindow.dismiss();
            }
        });


        mPopupWindow.getContentView().findViewById(R.id.tv_help_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onWallet();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_feed_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onHelp();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onContacts();
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.getContentView().findViewById(R.id.tv_digit_human).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onMoreActionListener != null){
                    onMoreActionListener.onVideo();
                }
                mPopupWindow.dismiss();
            }
        });


    }

    public static void showCirclePopuWindow(Context context, PopupWindow mPopupWindow, View anchor, OnCircleActionListener onCircleActionListener){
        // Same window setup as showMoreActionPopuWindow, using the pop_add2 layout with no
        // sections. Its three rows report onPicText, onVideo and onText, each followed by dismiss.
        mPopupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_add2,null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor,-100,0);
        mPopupWindow.getContentView().findViewById(R.id.tv_pic_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onCircleActionListener != null){
                    onCircleActionListener.onPicText();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onCircleActionListener != null){
                    onCircleActionListener.onVideo();
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onCircleActionListener != null){
                    onCircleActionListener.onText();
                }
                mPopupWindow.dismiss();
            }
        });
    }

    public static void collectMessage(Message message){
        // Sends a message to the collection through MessageCollectDao. The DAO's type field
        // encodes the kind: 0 for text, 1 for image, 2 for voice, 3 for small video. Any other
        // content type sends nothing. On success the server's message is toasted; on failure the
        // failure tip is.
        MessageCollectDao messageCollectDao = new MessageCollectDao(new AsyCallBack<BaseEntity>(){
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.message);
            }
            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        if( message.getContent() instanceof  TextMessage){
            messageCollectDao.type = 0;
            messageCollectDao.content = ((TextMessage)message.getContent()).getContent();
            messageCollectDao.execute();
        }else if( message.getContent() instanceof ImageMessage){
            // Image: the thumbnail URI goes into file_path and the remote media URL into content.
            messageCollectDao.type = 1;
            messageCollectDao.file_path = ((ImageMessage)message.getContent()).getThumUri().toString();
            messageCollectDao.content = ((ImageMessage)message.getContent()).getMediaUrl().toString();
            messageCollectDao.execute();
        }else if( message.getContent() instanceof VoiceMessage){
            messageCollectDao.type = 2;
            // Voice: the audio URI goes into file_path together with the message's duration;
            // content is left unset.
            messageCollectDao.file_path = ((VoiceMessage)message.getContent()).getUri().toString();
            messageCollectDao.duration = ((VoiceMessage)message.getContent()).getDuration();
            messageCollectDao.execute();
        }else if( message.getContent() instanceof SightMessage){
            // Small video takes two requests. The local thumbnail file is uploaded first, and the
            // collect request goes out only from the upload's success callback, using the returned
            // view_url, so a failed upload collects nothing.
            messageCollectDao.type = 3;
            UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>(){
                @Override
                public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                    messageCollectDao.file_path = info.view_url;
                    messageCollectDao.duration = ((SightMessage)message.getContent()).getDuration();
                    messageCollectDao.content = ((SightMessage)message.getContent()).getMediaUrl().toString();
                    messageCollectDao.execute();
                }
            });
            String uri = ((SightMessage)message.getContent()).getThumbUri().toString().replace("file://","");
            Log.e("SightMessage11",uri + "  /");
            uploadPicPost.picArr.add(new File(uri));
            uploadPicPost.type = "chat_report";
            uploadPicPost.execute();
        }else if( message.getContent() instanceof WZLinkMessage){
            // An article link is collected as text (type 0), with its file field as the content.
            messageCollectDao.type = 0;
            messageCollectDao.content = ((WZLinkMessage)message.getContent()).getFile();
            messageCollectDao.execute();
        }

    }

    /**
     * 获取全部的会话列表
     * @param conversationListListener
     */
    public static void getConversations(ConversationListListener conversationListListener){
        // Only group and private conversations are requested. The listener is called without a
        // null check, so it must not be null.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>(){

            @Override
            public void onSuccess(List<Conversation> conversations) {
               conversationListListener.onSuccess(conversations);
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                conversationListListener.onError(e);
            }
        },
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.PRIVATE
        );
    }

    /**
     * 删除本地消息
     */
    public static void deleteMessage(Message message){
        // deleteMessages takes an array of local message ids; this wraps the single id. Success is
        // silent, and a failure toasts the SDK's error text.
        int[] iD = {message.getMessageId()};

        RongIM.getInstance().deleteMessages(iD, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // 执行删除失败的结果返回
                ToastUtils.showShort(errorCode.getMessage());
            }
        });

    }


    /**
     * 撤回消息
     */
    public static void recallMessage(Message message){
        // The recall notice text is the fixed string passed here. On success a MessageRecallEvent
        // is posted on the SDK's io.rong.eventbus bus, not on the greenrobot EventBus used
        // elsewhere in this class, so only subscribers of the SDK bus receive it.
        RongIMClient.getInstance().recallMessage(message, "你撤回了一条消息", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                Event.MessageRecallEvent msgEvent = new Event.MessageRecallEvent(message.getMessageId(), recallNotificationMessage, true);
                io.rong.eventbus.EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShort(errorCode.getMessage());
            }
        });
    }

    /**
     * 聊天页面跳转
     * @param context
     * @param user_id
     */
    public static void startPrivateChat(Context context,String user_id,String title){
        // type 1 marks a private chat for FxConversationActivity; startGroupChat sends 2 with the
        // same extras.
        Intent navIntent = new Intent(context, FxConversationActivity.class);
        navIntent.putExtra("type",1);
        navIntent.putExtra("targetId",user_id);
        navIntent.putExtra("title",title);
        context.startActivity(navIntent);
    }

    /**
     * 群聊天页面跳转
     * @param context
     * @param user_id
     */
    public static void startGroupChat(Context context,String user_id,String title){
        Log.e("进入群聊","***************");
        Intent navIntent = new Intent(context, FxConversationActivity.class);
        navIntent.putExtra("targetId",user_id);
        navIntent.putExtra("type",2);
        navIntent.putExtra("title",title);
        context.startActivity(navIntent);
    }


    public static void getMediaHistoryMessages(Conversation.ConversationType conversationType,
                                               String targetId,
                                               int oldestMessageId,
                                               int count , MessageSearchListener messageSearchListener){

        // Filtering happens after a page of count messages is fetched. The listener can therefore
        // receive fewer than count items, or none, even when older images and videos remain
        // further back.
        RongIMClient.getInstance().getHistoryMessages(conversationType,
                targetId,
                oldestMessageId,
                count,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        List<Message> messages = new ArrayList<>();
                        for( Message message: list) {
                            if( message.getContent() instanceof ImageMessage){
                                messages.add(message);
                            }else if(message.getContent() instanceof SightMessage){//视频
                                messages.add(message);
                            }

                        }
                        if( messageSearchListener != null)
                            messageSearchListener.onSearch(messages);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if( messageSearchListener != null)
                            messageSearchListener.onError(errorCode);
                    }
                });

    }

    /**
     * The SDK filters by the file-message object name, so each page holds up to count file
     * messages and nothing else.
     */
    public static void getFileHistoryMessages(Conversation.ConversationType conversationType,
                                               String targetId,
                                               int oldestMessageId,
                                               int count , MessageSearchListener messageSearchListener){
        //拿文件
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId,
                "RC:FileMsg", oldestMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if( messageSearchListener != null)
                            messageSearchListener.onSearch(messages);
                        // 如果获取到历史消息，则 messages 为 list<message>; 如果获取历史消息为空，则 messages 为空 list<message>.size() == 0;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // 如果获取历史消息发生错误，则返回错误码
                        if( messageSearchListener != null)
                            messageSearchListener.onError(errorCode);
                    }
                });
    }

    /**
     * Clears the conversation in the local store and on the server. The server call uses the
     * current time as its cutoff, so everything sent before now is removed. Only a server-side
     * success shows a toast; failures on either side are silent.
     */
    public static void clearMessages(Conversation.ConversationType conversationType,String user_id){
        //清除会话列表的聊天缓存
        RongIM.getInstance().clearMessages(conversationType, user_id,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) { }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {}
                });
        //清除服务器的聊天缓存
        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, user_id, System.currentTimeMillis(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                UtilToast.show("消息清空成功");
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    //清除消息，但不提示
    public static void clearMessagesNoToast(Conversation.ConversationType conversationType,String user_id){
        //清除会话列表的聊天缓存
        RongIM.getInstance().clearMessages(conversationType, user_id,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) { }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {}
                });
        //清除服务器的聊天缓存
        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, user_id, System.currentTimeMillis(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }




    /**
     *  发起邀请函消息
     */
    public static MessageContent createInvitationMessage(String id,String title){
        // Builds the content by serialising an entity with Gson and passing the JSON bytes to the
        // message constructor, the same pattern as every create method below. The invitation id is
        // stored in the inviationid field.
        InvitationEntity invitationEntity = new InvitationEntity();
        invitationEntity.title = title;
        invitationEntity.inviationid = id;
        Gson gson = new Gson();
        String json = gson.toJson(invitationEntity);
        return new InvitationMessage(json.getBytes());
    }

    /**
     *  增加自定义名片消息
     */
    public static MessageContent createCardMessage(ContractEntity contractEntity){
        // Maps the contact's friend_id to member_id and sets type "0". createWenZhangMessage
        // builds the same CardMessage with type "1".
        CardEntity cardEntity = new CardEntity();
        cardEntity.member_id = contractEntity.friend_id;
        cardEntity.nickName = contractEntity.nickname;
        cardEntity.avator = contractEntity.avatar;
        cardEntity.friendName = contractEntity.friend_name;
        cardEntity.type = "0";
        Gson gson = new Gson();
        String json = gson.toJson(cardEntity);
       return new CardMessage(json.getBytes());
    }

    /***
     * 名片消息 另一种入参类型
     * @param userEntity
     * @return
     */
    public static MessageContent createCardMessage2(UserEntity userEntity) {
        // Same card as createCardMessage, built from the friend fields of a UserEntity.
        CardEntity cardEntity = new CardEntity();
        cardEntity.member_id = userEntity.friend_id;
        cardEntity.nickName = userEntity.nickname;
        cardEntity.avator = userEntity.avatar;
        cardEntity.friendName = userEntity.friend_name;
        cardEntity.type = "0";
        Gson gson = new Gson();
        String json = gson.toJson(cardEntity);
        return new CardMessage(json.getBytes());
    }

    //文章消息
    public static MessageContent createWZLinkMessage(String title,String file,String article_id,String from){
        // Packs title, file, article id and source into a WZLinkMessage; createWenZhangMessage
        // below builds a card instead.
        WZLinkEntity wzLinkEntity = new WZLinkEntity();
        wzLinkEntity.title = title;
        wzLinkEntity.file = file;
        wzLinkEntity.article_id = article_id;
        wzLinkEntity.from = from;
        Gson gson = new Gson();
        String json = gson.toJson(wzLinkEntity);
        return new WZLinkMessage(json.getBytes());
    }

    //文章链接消息
    public static MessageContent createWenZhangMessage(String id,String nickName,String avator,String friendName){
        // Although a WenZhangEntity is filled, the result is a CardMessage. Its type "1" is what
        // sets it apart from the cards built above.
        WenZhangEntity wenZhangEntity = new WenZhangEntity();
        wenZhangEntity.member_id = id;
        wenZhangEntity.nickName = nickName;
        wenZhangEntity.avator= avator;
        wenZhangEntity.friendName = friendName;
        wenZhangEntity.type = "1";
        Gson gson = new Gson();
        String json = gson.toJson(wenZhangEntity);
        return new CardMessage(json.getBytes());
    }


    /**
     *  增加自定义转账消息；
     */
    public static MessageContent createTransferMessage(String money,String state,String chat_red_envelopes_id,String receiveMemberId){
        // receiveMemberId is stored in the entity's receiveName field; money, state and the
        // envelope id are copied as given.
        TransferEntity transferEntity = new TransferEntity();
        transferEntity.money = money;
        transferEntity.state = state;
        transferEntity.chat_red_envelopes_id = chat_red_envelopes_id;
        transferEntity.receiveName = receiveMemberId;
        Gson gson = new Gson();
        String json = gson.toJson(transferEntity);
        return new TransferMessage(json.getBytes());
    }


    /**
     *  增加自定义红包消息；
     */
    public static MessageContent createRedPackageMessage(String money,String remark,String chat_red_envelopes_id,String envelopes_type){
        // envelopes_type is stored in the entity's state field.
        RedPackageEntity redPackageEntity = new RedPackageEntity();
        redPackageEntity.money = money;
        redPackageEntity.remark = remark;
        redPackageEntity.chat_red_envelopes_id = chat_red_envelopes_id;
        redPackageEntity.state = envelopes_type;
        Gson gson = new Gson();
        String json = gson.toJson(redPackageEntity);
        return new RedPackageMessage(json.getBytes());
    }

    /**
     * 消息分享 -商品分享
     */
    public static void shareGoodsMessage(ShareGoodsMessage message,String info){
        // Each share helper wraps the content in a private-conversation Message addressed to info
        // and sends it through sendMessage, which toasts on success.
        Message myMessage = Message.obtain(info,Conversation.ConversationType.PRIVATE,message);
        sendMessage(myMessage,Conversation.ConversationType.PRIVATE,info);
    }

    public static void shareStoreMessage(ShareStoreMessage message,String info){
        Message myMessage = Message.obtain(info,Conversation.ConversationType.PRIVATE,message);
        sendMessage(myMessage,Conversation.ConversationType.PRIVATE,info);
    }

    public static void shareVideo(ShareVideoMessage message,String info){
        Message myMessage = Message.obtain(info,Conversation.ConversationType.PRIVATE,message);
        sendMessage(myMessage,Conversation.ConversationType.PRIVATE,info);
    }

    /**
     * 分享动态-人生首页
     *
     */
    public static void shareLifeHomeMessage(ShareLifeHomeMessage message, String user_id) {
        Message myMessage = Message.obtain(user_id, Conversation.ConversationType.PRIVATE, message);
        sendMessage(myMessage, Conversation.ConversationType.PRIVATE, user_id);
    }

    public static void shareLifeHomeMessageToGroup(ShareLifeHomeMessage message, String group_id) {
        // The only share helper that targets a group conversation instead of a private one.
        Message myMessage = Message.obtain(group_id, Conversation.ConversationType.GROUP, message);
        sendMessage(myMessage, Conversation.ConversationType.GROUP, group_id);
    }

    /**
     * 发送群聊创建的小灰消息
     * @param group_name
     * @param gourp_id
     */
    public static void sendGroupCreateNotificationMessage(String group_name,String gourp_id){
        // A group notification carries the current member id as operator, an operation name
        // (Create here; Add, Kicked, Dismiss, Quit and Rename below), GroupNotificationMessageData
        // serialised as JSON, and a readable text. When it arrives, init's receive listener
        // refreshes the group's cached info.
        GroupNotificationMessageData data = new GroupNotificationMessageData();
        data.setOperatorNickname(BaseApplication.basePreferences.readNickname());
        data.setTargetGroupName(group_name);
        Gson gson = new Gson();
        String json = gson.toJson(data);

        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(BaseApplication.basePreferences.readMemberId(), "Create",json, "创建群组");
        Message myMessage = Message.obtain(gourp_id,Conversation.ConversationType.GROUP,groupNotificationMessage);
        sendMessage(myMessage,Conversation.ConversationType.GROUP,gourp_id);
    }

    /**
     * 发送邀请成员加入群聊的小灰消息
     * @param target 成员id
     * @param target1 成员名字
     * @param gourp_id 群聊id
     */
    public static void sendGroupAddNotificationMessage(List<String> target,List<String> target1,String gourp_id){
        // The target ids and display names are stored as the two lists given; the kick, dismiss
        // and quit notices below are built the same way.
        GroupNotificationMessageData data = new GroupNotificationMessageData();
        data.setOperatorNickname(BaseApplication.basePreferences.readNickname());
        data.setTargetUserIds(target);
        data.setTargetUserDisplayNames(target1);
        Gson gson = new Gson();
        String json = gson.toJson(data);

        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(BaseApplication.basePreferences.readMemberId(), "Add",json, "添加群成员");
        Message myMessage = Message.obtain(gourp_id,Conversation.ConversationType.GROUP,groupNotificationMessage);
        sendMessage(myMessage,Conversation.ConversationType.GROUP,gourp_id);
    }

    /**
     * 发送群主踢除群成员的小灰消息
     * @param target 成员id
     * @param target1 成员名字
     * @param gourp_id 群聊id
     */
    public static void sendGroupKickNotificationMessage(List<String> target,List<String> target1,String gourp_id){
        GroupNotificationMessageData data = new GroupNotificationMessageData();
        data.setOperatorNickname(BaseApplication.basePreferences.readNickname());
        data.setTargetUserIds(target);
        data.setTargetUserDisplayNames(target1);
        Gson gson = new Gson();
        String json = gson.toJson(data);

        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(BaseApplication.basePreferences.readMemberId(), "Kicked",json, "移出群成员");
        Message myMessage = Message.obtain(gourp_id,Conversation.ConversationType.GROUP,groupNotificationMessage);
        sendMessage(myMessage,Conversation.ConversationType.GROUP,gourp_id);
    }


    /**
     * 发送解散群的小灰消息
     * @param target 成员id
     * @param target1 成员名字
     * @param gourp_id 群聊id
     */
    public static void sendGroupDismissNotificationMessage(List<String> target,List<String> target1,String gourp_id){
        GroupNotificationMessageData data = new GroupNotificationMessageData();
        data.setOperatorNickname(BaseApplication.basePreferences.readNickname());
        data.setTargetUserIds(target);
        data.setTargetUserDisplayNames(target1);
        Gson gson = new Gson();
        String json = gson.toJson(data);

        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(BaseApplication.basePreferences.readMemberId(), "Dismiss",json, "解散群组");
        Message myMessage = Message.obtain(gourp_id,Conversation.ConversationType.GROUP,groupNotificationMessage);
        sendMessage(myMessage,Conversation.ConversationType.GROUP,gourp_id);
    }

    /**
     * 发送退出群组 的小灰消息
     * @param target 成员id
     * @param target1 成员名字
     * @param gourp_id 群聊id
     */
    public static void sendGroupQuitNotificationMessage(List<String> target,List<String> target1,String gourp_id){
        GroupNotificationMessageData data = new GroupNotificationMessageData();
        data.setOperatorNickname(BaseApplication.basePreferences.readNickname());
        data.setTargetUserIds(target);
        data.setTargetUserDisplayNames(target1);
        Gson gson = new Gson();
        String json = gson.toJson(data);

        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(BaseApplication.basePreferences.readMemberId(), "Quit",json, "退出群组");
        Message myMessage = Message.obtain(gourp_id,Conversation.ConversationType.GROUP,groupNotificationMessage);
        sendMessage(myMessage,Conversation.ConversationType.GROUP,gourp_id);
    }

    /**
     * 发送群主 SETNAME 群组  的小灰消息
     * @param gourp_id 群聊id
     * @param name 新群名称
     */
    public static void sendGroupSETNAMEMessage(String gourp_id,String name){
        // Only the new name goes into the data; it is also appended to the readable text after a
        // fixed prefix.
        GroupNotificationMessageData data = new GroupNotificationMessageData();
        data.setOperatorNickname(BaseApplication.basePreferences.readNickname());
        data.setTargetGroupName(name);
        Gson gson = new Gson();
        String json = gson.toJson(data);

        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(BaseApplication.basePreferences.readMemberId(), "Rename",json, " 修改群名称为 " + name);
        Message myMessage = Message.obtain(gourp_id,Conversation.ConversationType.GROUP,groupNotificationMessage);
        sendMessage(myMessage,Conversation.ConversationType.GROUP,gourp_id);
    }




    public static void sendMessage(Message message, Conversation.ConversationType type, String info) {
        // Only message.getContent() is sent; the conversation type and target come from the
        // parameters, so the Message's own target is not used. When not connected, it first calls
        // RongIM.connect with the stored IM token, outside the guards of ensureConnected, and
        // sends only after that connect succeeds. A rejected token gives no feedback, and a failed
        // connect shows a toast.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.connect(BaseApplication.basePreferences.getRongToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {
                    // Push content and push data are passed as null.
                    RongIMClient.getInstance().sendMessage(type, info, message.getContent(), null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            // The sent Message is posted on the SDK's io.rong.eventbus bus before
                            // the success toast.
                            io.rong.eventbus.EventBus.getDefault().post(message);
                            UtilToast.show("发送成功");
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            logMessageSendFailure(message, type, info, errorCode);
                            ToastUtils.showShort(errorCode.getMessage());
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    UtilToast.show("重连失败");
                }
            });
        } else {
            RongIMClient.getInstance().sendMessage(type, info, message.getContent(), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    io.rong.eventbus.EventBus.getDefault().post(message);
                    UtilToast.show("发送成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    logMessageSendFailure(message, type, info, errorCode);
                    ToastUtils.showShort(errorCode.getMessage());
                }
            });
        }
    }

    //发送消息，成功后提示自定义文案
    public static void sendMessage2(Message message, Conversation.ConversationType type, String info, String success) {
        // Same flow as sendMessage; only the success toast text comes from the caller.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.connect(BaseApplication.basePreferences.getRongToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {
                    RongIMClient.getInstance().sendMessage(type, info, message.getContent(), null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            io.rong.eventbus.EventBus.getDefault().post(message);
                            UtilToast.show(success);
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            logMessageSendFailure(message, type, info, errorCode);
                            ToastUtils.showShort(errorCode.getMessage());
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    UtilToast.show("重连失败");
                }
            });
        } else {
            RongIMClient.getInstance().sendMessage(type, info, message.getContent(), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    io.rong.eventbus.EventBus.getDefault().post(message);
                    UtilToast.show(success);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    logMessageSendFailure(message, type, info, errorCode);
                    ToastUtils.showShort(errorCode.getMessage());
                }
            });
        }
    }

    private static void logMessageSendFailure(Message message,
                                              Conversation.ConversationType conversationType,
                                              String targetId,
                                              RongIMClient.ErrorCode errorCode) {
        // message may be null and is checked, but errorCode is read for its text, so it must not
        // be null.
        String messageType = message != null && message.getContent() != null
                ? message.getContent().getClass().getSimpleName()
                : "null";
        Log.e("RongSendMessage", "Send failed: errorCode=" + errorCode
                + ", errorMessage=" + errorCode.getMessage()
                + ", conversationType=" + conversationType
                + ", targetId=" + targetId
                + ", contentType=" + messageType);
    }

    private static void registerLocationMessageStatusLog() {
        // The SDK send listener is used only for logging. Location messages are logged before and
        // after sending, and every message passes through onSend unchanged.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                if (isLocationMessage(message)) {
                    Log.d("RongLocationMessage", "onSend: messageId=" + message.getMessageId()
                            + ", conversationType=" + message.getConversationType()
                            + ", targetId=" + message.getTargetId());
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode) {
                if (isLocationMessage(message)) {
                    Log.d("RongLocationMessage", "onSent: messageId=" + message.getMessageId()
                            + ", sentStatus=" + message.getSentStatus()
                            + ", errorCode=" + errorCode
                            + ", targetId=" + message.getTargetId());
                }
                return false;
            }
        });
    }

    private static boolean isLocationMessage(Message message) {
        return message != null && message.getContent() instanceof LocationMessage;
    }


    /**
     * 仅在本地 VoIP 路由缓存不可用时才刷新，避免每次登录都向 Rong 服务端请求路由信息。
     */

    public static void refreshVoipNaviIfMissing(Context context) {
        // This local appContext shadows the static field of the same name and is always derived
        // from the passed context.
        final Context appContext = context.getApplicationContext();
        NavigationClient navi = NavigationClient.getInstance();
        String voipInfo = navi.getVoIPCallInfo(appContext);
        // Usable means parseable JSON with a non-empty callEngine array of objects (see
        // isVoipNaviUsable). In that case no request is made.
        if (isVoipNaviUsable(voipInfo)) {
            Log.d(RONG_NAVI_LOG_TAG, "VoIP Navi is already available; skip refresh");
            return;
        }

        String rongToken = BaseApplication.basePreferences.getRongToken();
        String appKey = getRongAppKey(appContext);
        if (TextUtils.isEmpty(rongToken) || TextUtils.isEmpty(appKey)) {
            Log.w(RONG_NAVI_LOG_TAG, "Skip VoIP Navi refresh: tokenPresent="
                    + !TextUtils.isEmpty(rongToken) + ", appKeyPresent=" + !TextUtils.isEmpty(appKey));
            return;
        }
        // Only one refresh at a time; a call made while one is running returns here.
        if (!VOIP_NAVI_REFRESHING.compareAndSet(false, true)) {
            return;
        }

        // The listener releases the flag whenever the SDK reports new navigation data, whether or
        // not the new data is usable.
        navi.setNaviUpdateListener(new NavigationClient.NaviUpdateListener() {
            @Override
            public void onNaviUpdate() {
                Log.i(RONG_NAVI_LOG_TAG, "VoIP Navi refresh completed: voipInfoPresent=" + isVoipNaviUsable(navi.getVoIPCallInfo(appContext)));
                VOIP_NAVI_REFRESHING.set(false);
            }
        });
        navi.clearCacheTime(appContext);
        Log.i(RONG_NAVI_LOG_TAG, "Requesting VoIP Navi refresh without IM relogin");
        navi.requestNavi(rongToken, appKey, true);

        // Fallback after 15 s: if no update has arrived, the flag is released so a later call can
        // retry. If the listener already released it, compareAndSet fails and nothing is logged.
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (VOIP_NAVI_REFRESHING.compareAndSet(true, false)) {
                    Log.w(RONG_NAVI_LOG_TAG, "VoIP Navi refresh timed out; allow a later retry");
                }
            }
        }, RECONNECT_API_TIMEOUT_MS);
    }

    private static boolean isVoipNaviUsable(String voipInfo) {
        // Examples: {"callEngine":[{}]} is usable; {"callEngine":[]}, {"callEngine":[null]}, JSON
        // without callEngine, and text that is not JSON are not. One bad element makes the whole
        // entry unusable.
        if (TextUtils.isEmpty(voipInfo)) {
            return false;
        }
        try {
            JSONArray callEngines = new JSONObject(voipInfo).optJSONArray("callEngine");
            if (callEngines == null || callEngines.length() == 0) {
                return false;
            }
            for (int i = 0; i < callEngines.length(); i++) {
                if (callEngines.isNull(i) || callEngines.optJSONObject(i) == null) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            Log.w(RONG_NAVI_LOG_TAG, "VoIP Navi cache is not valid JSON", e);
            return false;
        }
    }

    private static String getRongAppKey(Context context) {
        try {
            // Reads the RONG_CLOUD_APP_KEY meta-data entry from this app's manifest. It returns
            // null when there is no meta-data or the package lookup fails.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData == null ? null : applicationInfo.metaData.getString("RONG_CLOUD_APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(RONG_NAVI_LOG_TAG, "Unable to read RongCloud app key", e);
            return null;
        }
    }

    /**
     * 会话置顶
     */
    public static void isGoTop(boolean isTop, Conversation.ConversationType conversationType, String user_id){
        //置顶user_id的会话；及取消user_id会话的置顶
        RongIM.getInstance().setConversationToTop(conversationType, user_id, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //设置成功
                Log.e("置顶",aBoolean + "");
                // On success, the SDK's boolean result is broadcast as a ConversationTopEvent on
                // the SDK's event bus; failures are silent.
                Event.ConversationTopEvent event = new Event.ConversationTopEvent(conversationType,user_id,aBoolean);
                io.rong.eventbus.EventBus.getDefault().post(event);

            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                //设置失败
            }
        });
    }

    /**
     * 消息免打扰
     * @param conversationType
     * @param user_id
     */
    public static void doNotDisturb(Conversation.ConversationType conversationType,String user_id,
                                    Conversation.ConversationNotificationStatus conversationNotificationStatus){
        //消息免打扰user_id的会话
        RongIM.getInstance().setConversationNotificationStatus(conversationType, user_id,
                conversationNotificationStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    //设置成功
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // The event carries the status the SDK confirmed, not the value requested;
                        // failures post nothing.
                        Event.ConversationNotificationEvent event = new Event.ConversationNotificationEvent(user_id,conversationType,conversationNotificationStatus);
                        io.rong.eventbus.EventBus.getDefault().post(event);
                    }
                    //设置失败
                    @Override
                    public void onError(RongIMClient.ErrorCode e) { }
                });
    }

    public static void getConversation(Conversation.ConversationType conversationType,String user_id,ConversationResultListener conversationResultListener){
        // The listener may be null and is called only on success. On error nothing is reported, so
        // a caller waiting for a result never gets one.
        RongIMClient.getInstance().getConversation(conversationType, user_id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if( conversationResultListener != null){
                    conversationResultListener.onSuccess(conversation);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public static void logout(){
        // Ends only the SDK session; stored preferences are left as they are, unlike in
        // logouToLogin.
        RongIM.getInstance().logout();
    }


    //退出登录到初始界面
    public static void logouToLogin(Context context){
        // Full sign-out: clears the stored login data, notifies subscribers, opens
        // NewLoginActivity in a fresh task, stops KeepAliveService, ends the IM session, and
        // finishes the settings and home screens.
        UserInfo userInfo = new UserInfo();

        // state 8 with an empty token is the logout notice posted on the app EventBus.
        userInfo.state = 8;
        userInfo.token = "";
        BaseApplication.basePreferences.saveToken("");
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.saveAvatar("");
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.savePhone("");
        BaseApplication.basePreferences.saveUid("");
        BaseApplication.basePreferences.saveNickname("");
        BaseApplication.basePreferences.saveMemberId("");
        // Posted midway. greenrobot delivers to posting-thread subscribers synchronously by
        // default, so such a subscriber sees token, avatar, phone, uid, nickname and member id
        // already cleared, while the superior id, distribution flags and IM token are not cleared
        // yet.
        EventBus.getDefault().post(userInfo);
        BaseApplication.basePreferences.saveSuperiorId("");
        BaseApplication.basePreferences.saveIsDistribution(false);
        BaseApplication.basePreferences.saveIsBindDistribution(false);
        BaseApplication.basePreferences.saveRongToken("");
        // NEW_TASK with CLEAR_TASK below lets any context start the login screen and drops the old
        // task along with it.
        Intent intent = new Intent(context,NewLoginActivity.class);

        //清空task栈，跳转到新建login的task栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        KeepAliveService.stop(context);


        //退出融云
        IMController.logout();

        //关闭设置页和首页
        ActivityStack.finishActivitys(SettingActivity.class, MainActivity.class);
    }


    //跳转选择的联系人，isCreateGroup 为 true 表示创建群聊，否则为向已有的群聊中邀请成员
    public static void goSelectContract(Activity activity,boolean isCreateGroup ,String chat_group_id){
        // group_id is added only when inviting into an existing group; creating a group passes
        // just the flag.
        Intent intent = new Intent(activity,SelectContractActivity.class);
        intent.putExtra("isCreateGroup", isCreateGroup);
        if( isCreateGroup){

        }else{
            intent.putExtra("group_id", chat_group_id);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_activity_out);
    }


    //跳转选择的联系人，支持默认选择一些人
    public static void goSelectContractToCreateGroup(Activity activity,String currentUserId){
        // Always a create-group selection; cur_user_id passes the user the selection screen
        // receives in advance.
        Intent intent = new Intent(activity,SelectContractActivity.class);
        intent.putExtra("isCreateGroup", true);
        intent.putExtra("cur_user_id", currentUserId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_activity_out);
    }

    //多选联系人
    public static void MulitiSelect(Activity mContext,String data) {
        // Opens the multi-select screen with only the type extra; createMultContractForForward
        // adds dataFor 1 to the same screen.
        Intent intent = new Intent(mContext, MulitiSelectContractActivity.class);
        intent.putExtra("type", data);
        mContext.startActivity(intent);
    }


    public static Intent createMultContractForForward(Activity mContext, String type) {
        // The Intent is returned instead of started, so the caller decides how to launch it, for
        // example for a result.
        Intent intent = new Intent(mContext, MulitiSelectContractActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("dataFor", 1);
        return intent;
    }

    public static Intent createChoseData(Activity mContext) {
        // Returned unlaunched and with no extras.
        Intent intent = new Intent(mContext, FXTransferMessageActivity.class);
        return intent;
    }




    public static void goAddFriend(Context context){
        Intent intent = new Intent(context,AddFriendActivity.class);
        context.startActivity(intent);
    }

    public static void goPhoneFriends(Activity context){
        Intent intent = new Intent(context,PhoneFriendsActivity.class);
        context.startActivity(intent);
    }

    public static void goUserNearby(Context context){
        Intent intent = new Intent(context,UserNearbyActivity.class);
        context.startActivity(intent);
    }

    public static void goUserNearbySetting(Context context){
        Intent intent = new Intent(context,UserNearbySettingActivity.class);
        context.startActivity(intent);
    }

    public static void goUserNearbyList(Context context){
        Intent intent = new Intent(context,UserNearbyListActivity.class);
        context.startActivity(intent);
    }
    public static void goUserNearbyGreetList(Context context){
        Intent intent = new Intent(context,UserNearbyGreetListActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转私聊群聊详情
     * @param context
     * @param type 1 私聊 2群聊
     * @param id
     * @param name 要传群聊对应的名字
     */
    public static void goConversationAction(Context context,int type,String id,String name){
        // type 1 opens the private-chat details screen, and any other value the group details
        // screen.
        Intent intent = new Intent(context, type == 1? PrivateConversationActionActivity.class: GroupConversationActionActivity.class);
        intent.putExtra("targetId",id);
        intent.putExtra("title",name);
        context.startActivity(intent);
    }

    public static void goChatHistorySearch(Context context,int type,String targetId){
        // The search screens for chat history, media and files take type and targetId, while
        // goDateSearch passes only targetId.
        Intent intent = new Intent(context, ChatHistorySearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goDateSearch(Context context,String targetId){
        Intent intent = new Intent(context, DateSearchActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goMediaSearch(Context context,int type,String targetId){
        Intent intent = new Intent(context, MediaSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goFileSearch(Context context,int type,String targetId){
        Intent intent = new Intent(context, FileSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goGroupNameEdit(Activity context,String targetId,String group_name,String head_url){
        // The current name is passed as conversationTitle and the avatar URL as head.
        Intent intent = new Intent(context, GroupNameEditActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("conversationTitle",group_name);
        intent.putExtra("head",head_url);
        context.startActivity(intent);
    }

    public static void goGroupNicknameEdit(Context context,String targetId){
        Intent intent = new Intent(context, GroupNicknameEditActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goGroupList(Context context){
        Intent intent = new Intent(context, GroupListActivity.class);
        context.startActivity(intent);
    }


    //官方资讯
    public static void goOfficialList(Context context){
        Intent intent = new Intent(context, HomeArticleListActivity.class);
        context.startActivity(intent);
    }


    public static void goExtraSetting(Context context){
        Intent intent = new Intent(context, ExtraEditActivity.class);
        context.startActivity(intent);
    }

    public static void goPublishPicture(Activity context){
        Intent intent = new Intent(context, PublishPictureActivity.class);
        context.startActivity(intent);
    }

    public static void goPublishVideo(Activity context){
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }
    public static void goPublishText(Activity context){
        Intent intent = new Intent(context, PublishTextActivity.class);
        context.startActivity(intent);
    }
    public static void goTipOff(Context context,String user_id){
        Intent intent = new Intent(context, TipOffActivity.class);
        intent.putExtra("id", user_id);
        context.startActivity(intent);
    }

    public static void goRedPackage(Context context,String targetId){
        // The send screens for red packets, transfers and free money each receive only the
        // conversation target.
        Intent intent = new Intent(context, SendRedPacketActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goTransfer(Context context,String targetId){
        Intent intent = new Intent(context, SendTransferActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }


    public static void goFreeMoney(Context context,String targetId){
        Intent intent = new Intent(context, SendFreeMoneyActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goInvitationDetail(Context context,String id){
        Intent intent = new Intent(context, InvitationDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void goTransferDetail(Context context,String id,int type){
        // Detail screens get the record id, plus type under the key value; goRedPackageDetail uses
        // the same keys.
        Intent intent = new Intent(context, TransferDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("value",type);
        context.startActivity(intent);
    }

    public static void goRedPackageDetail(Context context,String id,int type){
        Intent intent = new Intent(context, TakeRedPacketActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("value",type);
        context.startActivity(intent);
    }


    public static void showOfficialPopuWindow(PopupWindow mPopupWindow, BaseActivity baseActivity){
        // A window is built from popu_official_action only when null is passed. It is held in the
        // parameter alone, so the caller's own reference stays as it was.
        if( mPopupWindow == null){
            mPopupWindow = baseActivity.initPopWindowFromBottom(R.layout.popu_official_action);
        }
        baseActivity.showPwFromBottom(mPopupWindow);
    }


    public static void goCreateInvitation(Context context,String targetId,String type){
        // The invitation screen gets the conversation target and a type string.
        Intent intent = new Intent(context, CreateInvitationActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void goFriendsCircle(Context context,String targetId){
        Intent intent = new Intent(context, FriendsCircleActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goSetGesturePwd(Context context){
        Intent intent = new Intent(context, SetGestureActivity.class);
        context.startActivity(intent);
    }

    public static void goChatBgSet(Context context,int type,String targetId){
        // The background screen gets the conversation type and target, so the choice can apply to
        // one conversation.
        Intent intent = new Intent(context, ChatBackgroundActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goChatSetting(Context context){
        Intent intent = new Intent(context, ChatSettingActivity.class);
        context.startActivity(intent);
    }

    public static void goNotificationSetting(Context context){
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    public static void goBlackList(Context context){
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    public static void addToBlacklist(String user_id, RongIMClient.OperationCallback operationCallback){
        // Thin wrappers over the SDK blacklist calls; results go straight to the caller's
        // callback.
        RongIM.getInstance().addToBlacklist(user_id, operationCallback);
    }

    public static void removeToBlacklist(String user_id, RongIMClient.OperationCallback operationCallback){
        RongIM.getInstance().removeFromBlacklist(user_id, operationCallback);
    }

    //检测当前黑名单状态
    public static void checkBlacklistStatus(String user_id, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> resultCallback){
        RongIM.getInstance().getBlacklistStatus(user_id, resultCallback);
    }

    //获取黑名单列表
    public static void getBlacklist(){
        RongIM.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    public static void goAddMeFunction(Context context){
        Intent intent = new Intent(context, AddMeFunctionActivity.class);
        context.startActivity(intent);
    }

    public static void goForbiddenPeople(Context context,String title,String type){
        Intent intent = new Intent(context, ForbiddenPeopleActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void goCircleTimeSelect(Activity context,int requestCode,String str){
        // Started for result with the caller's requestCode; the current selection is passed as
        // str.
        Intent intent = new Intent(context, CircleTimeActivity.class);
        intent.putExtra("str",str);
        context.startActivityForResult(intent,requestCode);
    }

    public static void goUser(Context context){
        Intent intent = new Intent(context, UsersActivity.class);
        context.startActivity(intent);
    }

    public static void goQrCode(Context context){
        Intent intent = new Intent(context, QrCodeActivity.class);
        context.startActivity(intent);
    }

    public static void goSetSex(Activity context){
        // Started for result with request code 200; goFriendSelect uses the same code.
        Intent intent = new Intent(context, SetSexActivity.class);
        context.startActivityForResult(intent,200);
    }

    public static void goGroupKnownEdit(Activity context,String targetId){
        Intent intent = new Intent(context, GroupKnownEditActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goGroupMembers(Context context,int type,String adminIds,String targetId){
        // type travels under memberFor, and the admin ids as a single string.
        Intent intent = new Intent(context, GroupMembersActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("memberFor",type);
        intent.putExtra("adminIds",adminIds);
        context.startActivity(intent);
    }

    public static void goAreaSet(Context context){
        Intent intent = new Intent(context, SetAreaActivity.class);
        context.startActivity(intent);
    }


    public static void goSignature(Context context,String str){
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("signature",str);
        context.startActivity(intent);
    }

    public static void goUserSearch(Context context){
        Intent intent = new Intent(context, SearchUserActivity.class);
        context.startActivity(intent);
    }

    public static void startSearchUserInfo(Context context,UserEntity userEntity,String add_type){
        // The whole UserEntity is passed as an extra together with how the user was found.
        Intent intent = new Intent(context, SearchUserResultActivity.class);
        intent.putExtra("UserEntity",userEntity);
        intent.putExtra("add_type",add_type);
        context.startActivity(intent);
    }

    public static void goFriendInfo(Context context,String targetId,String add_type){
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("add_type",add_type);
        context.startActivity(intent);
    }


    public static void goFriendsRequestList(Context context){
        Intent intent = new Intent(context, NewRequestFriendsActivity.class);
        context.startActivity(intent);
    }

    public static void goRequestFriendDetail(Context context,String id,int status,String add_type,String position,String ada_type){
        Intent intent = new Intent(context, FriendRequestDetailActivity.class);
        intent.putExtra("id",id);
        // status and position are sent as strings. position is already a String, so appending ""
        // leaves it unchanged, except that null becomes "null".
        intent.putExtra("status",status + "");
        intent.putExtra("add_type",add_type);
        intent.putExtra("position", position + "");
        intent.putExtra("ada_type",ada_type);
        context.startActivity(intent);
    }

    public static void goClearMembers(Context context,String targetId){
        Intent intent = new Intent(context, ClearMembersActivity.class);
        intent.putExtra("targetId",targetId);
        context.startActivity(intent);
    }

    public static void goGroupCode(Context context,String targetId,String title){
        Intent intent = new Intent(context, GroupCodeActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("group_name",title);
        context.startActivity(intent);
    }

    public static void goMessageCollectList(Context context,String targetId,int type){
        Intent intent = new Intent(context, MessageCollectListActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void goSetExtra(Context context,BaseEntity baseEntity){
        // The whole BaseEntity is handed over as an extra.
        Intent intent = new Intent(context, SetExtraActivity.class);
        intent.putExtra("BaseEntity",baseEntity);
        context.startActivity(intent);
    }

    public static void goConversationSearch(Context context){
        Intent intent = new Intent(context, ConversationListSearchActivity.class);
        context.startActivity(intent);
    }

    public static void goPrivate(Activity context){
        Intent intent = new Intent(context, PrivateActivity.class);
        context.startActivity(intent);
    }

    public static void goFriendSelect(Activity context, String targetId,String title){
        // title is sent under the key type, and the screen is started for result with request code
        // 200.
        Intent intent = new Intent(context, SelectFriendsActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("type",title);
        context.startActivityForResult(intent,200);
    }

    public static Intent createSelectFriendIntent(Activity context, String targetId,String title){
        // Same extras as goFriendSelect, returned unlaunched so the caller chooses how to start
        // it.
        Intent intent = new Intent(context, SelectFriendsActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra("type",title);
        return intent;
    }

}
