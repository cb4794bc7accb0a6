// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.rong.common.LibStorageUtils;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;

/**
 * The chat client: connection (token to user id through the relay), the local message store,
 * sending (with upload of media files) and receiving (polling the relay while connected).
 * Callbacks and listeners run on the main looper; network and disk work runs on background threads.
 * Without the fxmedia.server property there is no relay: connect takes the token as the user id and
 * messages stay on this device.
 */
public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long POLL_INTERVAL_MS = 1000L;
    private static final RongIMClient INSTANCE = new RongIMClient();

    // ---- public nested types ----

    public enum ErrorCode {
        /**
         * Only a subset of the library's error codes is defined here, while the library's
         * ErrorCode has many more; the values and messages below are the only ones this client can
         * report.
         */
        UNKNOWN(-1, "unknown error"),
        PARAMETER_ERROR(33003, "parameter error"),
        APP_NOT_CONNECT(33001, "not connected"),
        IPC_DISCONNECT(-2, "disconnected"),
        BIZ_ERROR_CONNECTING(33005, "connecting"),
        BIZ_ERROR_NO_CHANNEL(33007, "no channel"),
        MSG_SEND_OVERFREQUENCY(20604, "sending too often"),
        RC_CONN_SERVER_UNAVAILABLE(30007, "server unavailable"),
        RC_DOMAIN_NOT_RESOLVE(30008, "server name not resolved"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(30010, "network down or unreachable"),
        RC_NET_CHANNEL_INVALID(30001, "channel invalid"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_SOCKET_DISCONNECTED(30011, "socket disconnected"),
        RC_SOCKET_NOT_CREATED(30012, "socket not created"),
        REJECTED_BY_BLACKLIST(405, "rejected: you are on the receiver's blacklist"),
        RC_MSG_RESP_TIMEOUT(30003, "no reply");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MediaType {
        IMAGE, AUDIO, VIDEO, FILE
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class DownloadMediaCallback extends ResultCallback<String> {
        public abstract void onProgress(int progress);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same fetch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface DestructCountDownTimerListener {
        void onTick(long untilFinished, String messageId);

        void onStop(String messageId);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            /**
             * Only part of the library's connection states is kept here.
             */
            NETWORK_UNAVAILABLE(-1, "network unavailable"),
            CONNECTED(0, "connected"),
            CONNECTING(1, "connecting"),
            UNCONNECTED(2, "not connected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "signed in elsewhere"),
            TOKEN_INCORRECT(4, "token incorrect"),
            CONN_USER_BLOCKED(6, "user blocked"),
            SIGN_OUT(12, "signed out");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told on the main looper whenever stored messages of a conversation change. */
    public interface StoreListener {
        void onStoreChanged(Conversation.ConversationType type, String targetId);
    }

    /** Sees each message before it goes out (null cancels it) and after it went out or failed. */
    public interface SendObserver {
        Message beforeSend(Message message);

        void afterSend(Message message, ErrorCode error);
    }

    // ---- state ----

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(daemon("chat-worker"));
    private final ExecutorService media = Executors.newFixedThreadPool(2, daemon("chat-media"));
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(daemon("chat-poll"));

    /** Background threads that never keep the process alive. */
    static java.util.concurrent.ThreadFactory daemon(final String name) {
        return new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }
    private final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private final Set<String> blacklist = Collections.synchronizedSet(new LinkedHashSet<String>());
    private Context context;
    private MessageStore store;
    private SharedPreferences prefs;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile String token;
    private volatile String userId;
    private volatile int connectGeneration;
    private final List<ConnectCallback> pendingConnects = new ArrayList<>();
    private String connectingToken;
    private ScheduledFuture<?> pollTask;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private SendObserver sendObserver;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the local store of the application; called by the kit's init. Another application than the one
     * bound (a new process of the app, where this class outlives the old one as under a test runner) ends the
     * old one's session and gets its own store.
     */
    public static synchronized void init(Context context) {
        RongIMClient c = INSTANCE;
        if (c.context != context.getApplicationContext()) {
            if (c.context != null) {
                c.abandonConnect();
                c.stopPolling();
                c.token = null;
                c.status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
                c.storeListeners.clear();
                c.blacklist.clear();
            }
            c.context = context.getApplicationContext();
            c.store = new MessageStore(c.context);
            c.prefs = c.context.getSharedPreferences("chat_client", Context.MODE_PRIVATE);
            c.userId = c.prefs.getString("last_user", null);
        }
    }

    // ---- listeners ----

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public void setSendObserver(SendObserver observer) {
        this.sendObserver = observer;
    }

    public void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    private void changed(final Conversation.ConversationType type, final String targetId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (StoreListener l : storeListeners) {
                    l.onStoreChanged(type, targetId);
                }
            }
        });
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        main.post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener l = statusListener;
                if (l != null) {
                    l.onChanged(newStatus);
                }
            }
        });
    }

    private void onMain(Runnable r) {
        main.post(r);
    }

    // ---- connection ----

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /**
     * Resolves the token to the user id through the relay, then starts receiving. A call made
     * while an attempt with the same token runs joins it; a call with another token replaces it.
     * Every waiting callback gets the outcome of the attempt that finishes last.
     */
    public void connect(final String token, final ConnectCallback callback) {
        if (token != null && token.equals(this.token) && status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            succeed(callback, userId);
            return;
        }
        final int generation;
        synchronized (pendingConnects) {
            if (callback != null) {
                pendingConnects.add(callback);
            }
            if (connectingToken != null && connectingToken.equals(token)) {
                return;
            }
            connectingToken = token;
            generation = ++connectGeneration;
        }
        stopPolling();
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                String resolved = null;
                boolean tokenIncorrect = false;
                ErrorCode error = null;
                if (token == null || token.trim().isEmpty()) {
                    tokenIncorrect = true;
                } else if (!Relay.enabled()) {
                    resolved = token;
                } else {
                    try {
                        JSONObject result = Relay.post("/connect", form("token", token));
                        resolved = result == null ? null : result.optString("userId", null);
                        if (resolved == null || resolved.isEmpty()) {
                            tokenIncorrect = true;
                        }
                    } catch (Relay.RelayException e) {
                        // Any refusal from the relay, whatever its envelope code, is reported as
                        // an incorrect token, where the library tells token errors from other
                        // connect errors.
                        tokenIncorrect = true;
                    } catch (IOException e) {
                        Log.w(TAG, "connect failed: " + e);
                        error = ErrorCode.RC_NET_UNAVAILABLE;
                    }
                }
                final List<ConnectCallback> waiting;
                synchronized (pendingConnects) {
                    if (generation != connectGeneration) {
                        return;
                    }
                    connectingToken = null;
                    waiting = new ArrayList<>(pendingConnects);
                    pendingConnects.clear();
                    if (!tokenIncorrect && error == null) {
                        RongIMClient.this.token = token;
                        RongIMClient.this.userId = resolved;
                    }
                }
                if (tokenIncorrect) {
                    setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            for (ConnectCallback c : waiting) {
                                c.onTokenIncorrect();
                            }
                        }
                    });
                    return;
                }
                if (error != null) {
                    setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    failAll(waiting, error);
                    return;
                }
                if (prefs != null) {
                    prefs.edit().putString("last_user", resolved).apply();
                }
                loadBlacklist();
                final String id = resolved;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        for (ConnectCallback c : waiting) {
                            // The database status here is fixed at DATABASE_OPEN_SUCCESS and is
                            // only reported after a successful connect; DATABASE_OPEN_ERROR is
                            // never reported.
                            if (c instanceof ConnectCallbackEx) {
                                ((ConnectCallbackEx) c).OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                            }
                        }
                    }
                });
                setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        for (ConnectCallback c : waiting) {
                            c.onSuccess(id);
                        }
                    }
                });
                startPolling();
            }
        });
    }

    /** Ends a running connect attempt: its waiting callbacks get IPC_DISCONNECT. */
    private void abandonConnect() {
        final List<ConnectCallback> waiting;
        synchronized (pendingConnects) {
            connectGeneration++;
            connectingToken = null;
            waiting = new ArrayList<>(pendingConnects);
            pendingConnects.clear();
        }
        if (!waiting.isEmpty()) {
            failAll(waiting, ErrorCode.IPC_DISCONNECT);
        }
    }

    /** Tells each waiting connect callback of the error on the main looper. */
    private void failAll(final List<ConnectCallback> waiting, final ErrorCode code) {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallback c : waiting) {
                    c.onError(code);
                }
            }
        });
    }

    /** Connects again with the last token. */
    public void reconnect(final ConnectCallback callback) {
        final String last = token;
        if (last == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        connect(last, callback);
    }

    /** Stops receiving; the token is kept for reconnect. */
    public void disconnect() {
        abandonConnect();
        stopPolling();
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** Stops receiving and forgets the token. */
    public void logout() {
        abandonConnect();
        stopPolling();
        token = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private synchronized void startPolling() {
        stopPolling();
        if (!Relay.enabled()) {
            return;
        }
        final int generation = connectGeneration;
        // Messages arrive only by polling the relay's /fetch once a second, not pushed over a
        // connection kept open as in the library; with no relay nothing is ever received.
        pollTask = poller.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (generation == connectGeneration) {
                    pollOnce();
                }
            }
        }, 0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopPolling() {
        if (pollTask != null) {
            pollTask.cancel(false);
            pollTask = null;
        }
    }

    private String sinceKey() {
        return "since_" + userId;
    }

    private void pollOnce() {
        final String owner = userId;
        final String currentToken = token;
        if (owner == null || currentToken == null || prefs == null) {
            return;
        }
        try {
            long since = prefs.getLong(sinceKey(), 0L);
            JSONObject result = Relay.get("/fetch", form("token", currentToken, "since", String.valueOf(since)));
            JSONArray items = result == null ? null : result.optJSONArray("messages");
            if (status == ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
            if (items == null || items.length() == 0) {
                return;
            }
            final List<Message> received = new ArrayList<>();
            Set<String> touched = new LinkedHashSet<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                since = Math.max(since, item.optLong("id"));
                Message m = accept(owner, item, touched);
                if (m != null && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    received.add(m);
                }
            }
            prefs.edit().putLong(sinceKey(), since).apply();
            for (String key : touched) {
                int cut = key.indexOf(':');
                changed(Conversation.ConversationType.setValue(Integer.parseInt(key.substring(0, cut))), key.substring(cut + 1));
            }
            if (!received.isEmpty()) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        OnReceiveMessageListener l = receiveListener;
                        for (int i = 0; i < received.size(); i++) {
                            if (l != null) {
                                try {
                                    l.onReceived(received.get(i), received.size() - 1 - i);
                                } catch (Exception e) {
                                    Log.e(TAG, "receive listener failed", e);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Relay.RelayException e) {
            if (e.code == Relay.CODE_TOKEN_INCORRECT) {
                stopPolling();
                setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            }
        } catch (Exception e) {
            if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                Log.w(TAG, "fetch failed: " + e);
                setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
            }
        }
    }

    /** Stores one fetched message (or applies a recall); returns it, or null when nothing new. */
    private Message accept(String owner, JSONObject item, Set<String> touched) {
        String uid = item.optString("uid", null);
        if (uid != null && store.findByUid(owner, uid) != null) {
            return null;
        }
        String sender = item.optString("senderUserId");
        Conversation.ConversationType type = Conversation.ConversationType.setValue(item.optInt("conversationType", 1));
        String target = item.optString("targetId");
        boolean mine = sender.equals(owner);
        String conversationTarget = type == Conversation.ConversationType.PRIVATE ? (mine ? target : sender) : target;
        String objectName = item.optString("objectName");
        byte[] bytes = item.optString("content", "").getBytes(UTF8);
        long sentTime = item.optLong("sentTime", System.currentTimeMillis());
        MessageContent content = MessageTypes.decode(objectName, bytes);
        if (content instanceof RecallCommandMessage) {
            Message original = store.findByUid(owner, ((RecallCommandMessage) content).getMessageUId());
            if (original != null) {
                applyRecall(original, sender, sentTime);
                touched.add(original.getConversationType().getValue() + ":" + original.getTargetId());
            }
            return null;
        }
        Message m = new Message();
        m.setConversationType(type);
        m.setTargetId(conversationTarget);
        m.setSenderUserId(sender);
        m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setSentStatus(mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        m.setContent(content);
        m.setObjectName(objectName);
        m.setUId(uid);
        if (MessageTypes.isPersisted(objectName)) {
            store.insert(owner, m, !mine && MessageTypes.isCounted(objectName));
            touched.add(type.getValue() + ":" + conversationTarget);
        }
        return m;
    }

    private void applyRecall(Message original, String operator, long time) {
        RecallNotificationMessage notice = new RecallNotificationMessage(operator, time, original.getObjectName());
        original.setContent(notice);
        original.setObjectName(MessageTypes.nameOf(RecallNotificationMessage.class));
        store.update(original);
        io.rong.eventbus.EventBus.getDefault().post(new io.rong.imkit.model.Event.MessageRecallEvent(original.getMessageId(), notice, true));
    }

    // ---- sending ----

    /** The one place every send goes through; callbacks are adapted to this. */
    private interface Sink {
        void attached(Message m);

        void progress(Message m, int percent);

        void success(Message m);

        void error(Message m, ErrorCode code);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored in this stub and no push notification is sent,
        // whereas the library uses them for the notification an offline receiver sees.
        send(message, false, sinkOf(callback));
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        send(message, true, sinkOf(callback));
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, final SendImageMessageCallback callback) {
        sendImageMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, final SendImageMessageCallback callback) {
        send(message, true, new Sink() {
            @Override
            public void attached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void progress(Message m, int percent) {
                if (callback != null) {
                    callback.onProgress(m, percent);
                }
            }

            @Override
            public void success(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void error(Message m, ErrorCode code) {
                if (callback != null) {
                    callback.onError(m, code);
                }
            }
        });
    }

    private static Sink sinkOf(final IRongCallback.ISendMessageCallback callback) {
        return new Sink() {
            @Override
            public void attached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void progress(Message m, int percent) {
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(m, percent);
                }
            }

            @Override
            public void success(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void error(Message m, ErrorCode code) {
                if (callback != null) {
                    callback.onError(m, code);
                }
            }
        };
    }

    private void send(Message message, final boolean uploadMedia, final Sink sink) {
        final String owner = userId;
        if (message == null || message.getContent() == null || owner == null) {
            final Message m = message;
            final ErrorCode code = owner == null ? ErrorCode.APP_NOT_CONNECT : ErrorCode.PARAMETER_ERROR;
            onMain(new Runnable() {
                @Override
                public void run() {
                    sink.error(m, code);
                }
            });
            return;
        }
        SendObserver observer = sendObserver;
        if (observer != null) {
            message = observer.beforeSend(message);
            if (message == null) {
                return;
            }
        }
        final Message m = message;
        String objectName = MessageTypes.nameOf(m.getContent().getClass());
        if (objectName == null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    sink.error(m, ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        m.setObjectName(objectName);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(owner);
        m.setSentStatus(Message.SentStatus.SENDING);
        if (m.getSentTime() <= 0) {
            m.setSentTime(System.currentTimeMillis());
        }
        if (m.getUId() == null) {
            // The library takes the message UId from its server once the send succeeds; here a
            // random UUID is set before sending, so a failed or never-delivered message has one
            // too.
            m.setUId(UUID.randomUUID().toString());
        }
        final boolean persisted = MessageTypes.isPersisted(objectName);
        if (persisted) {
            if (m.getMessageId() > 0 && store.get(owner, m.getMessageId()) != null) {
                store.update(m);
                store.touchConversation(owner, m.getConversationType(), m.getTargetId(), m.getSentTime());
            } else {
                store.insert(owner, m, false);
            }
            changed(m.getConversationType(), m.getTargetId());
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                sink.attached(m);
            }
        });
        (uploadMedia ? media : worker).execute(new Runnable() {
            @Override
            public void run() {
                ErrorCode error = null;
                try {
                    // Without a relay nothing is uploaded and deliver returns at once, so the
                    // message is marked SENT without leaving the device; only a user id is
                    // required, and init restores it from the preferences, so this works even
                    // before connect.
                    if (uploadMedia && Relay.enabled()) {
                        upload(m, sink);
                        if (persisted) {
                            store.update(m);
                        }
                    }
                    deliver(m);
                } catch (Relay.RelayException e) {
                    error = e.code == Relay.CODE_REJECTED_BY_BLACKLIST ? ErrorCode.REJECTED_BY_BLACKLIST : ErrorCode.UNKNOWN;
                    Log.w(TAG, "send rejected: " + e.getMessage());
                } catch (IOException e) {
                    error = token == null ? ErrorCode.APP_NOT_CONNECT : ErrorCode.RC_NET_UNAVAILABLE;
                    Log.w(TAG, "send failed: " + e);
                }
                m.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                if (persisted) {
                    store.update(m);
                    changed(m.getConversationType(), m.getTargetId());
                }
                final ErrorCode result = error;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            sink.success(m);
                        } else {
                            sink.error(m, result);
                        }
                        SendObserver o = sendObserver;
                        if (o != null) {
                            o.afterSend(m, result);
                        }
                    }
                });
            }
        });
    }

    /** Hands the message to the relay (nothing to do without one). */
    private void deliver(Message m) throws IOException {
        if (!Relay.enabled()) {
            return;
        }
        String currentToken = token;
        if (currentToken == null) {
            throw new IOException("not connected");
        }
        JSONObject result = Relay.post("/send", sendForm(currentToken, m.getUId(), m.getConversationType(), m.getTargetId(),
                m.getObjectName(), m.getContent(), m.getSentTime()));
        // When the relay answers a sentTime it replaces the local clock's value; without a relay
        // the local send time set before sending stays.
        if (result != null && result.has("sentTime")) {
            m.setSentTime(result.optLong("sentTime", m.getSentTime()));
        }
    }

    /** The relay's /send form for one message body. */
    private static Map<String, String> sendForm(String token, String uid, Conversation.ConversationType type, String targetId,
                                                String objectName, MessageContent content, long sentTime) {
        return form("token", token, "uid", uid, "conversationType", String.valueOf(type.getValue()),
                "targetId", targetId, "objectName", objectName,
                "content", new String(content.encode(), UTF8), "sentTime", String.valueOf(sentTime));
    }

    /** Uploads the local files of a media body and puts their urls into it. */
    private void upload(final Message m, final Sink sink) throws IOException {
        MessageContent content = m.getContent();
        if (!(content instanceof MediaMessageContent)) {
            return;
        }
        MediaMessageContent mc = (MediaMessageContent) content;
        if (content instanceof SightMessage) {
            SightMessage sight = (SightMessage) content;
            File video = localFile(mc.getLocalPath());
            if (sight.getThumbUri() == null && video != null) {
                File thumb = videoThumb(video);
                if (thumb != null) {
                    sight.setThumbUri(Uri.fromFile(thumb));
                }
            }
            File thumb = localFile(sight.getThumbUri());
            if (thumb != null && sight.getThumbUrl() == null) {
                sight.setThumbUrl(Uri.parse(Relay.upload(token, thumb, thumb.getName(), null)));
            }
        }
        if (content instanceof ImageMessage && ((ImageMessage) content).getThumUri() == null) {
            ((ImageMessage) content).setThumUri(mc.getLocalPath());
        }
        if (mc.getMediaUrl() != null && mc.getMediaUrl().getScheme() != null && mc.getMediaUrl().getScheme().startsWith("http")) {
            return;
        }
        File file = localFile(mc.getLocalPath());
        if (file == null) {
            throw new IOException("no local file for " + mc.getLocalPath());
        }
        String name = mc.getName() != null ? mc.getName() : file.getName();
        final int[] last = {-1};
        String url = Relay.upload(token, file, name, new Relay.Progress() {
            @Override
            public void onProgress(long done, long total) {
                final int percent = total <= 0 ? 0 : (int) (done * 100 / total);
                if (percent != last[0]) {
                    last[0] = percent;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            sink.progress(m, percent);
                        }
                    });
                }
            }
        });
        mc.setMediaUrl(Uri.parse(url));
        if (content instanceof FileMessage && ((FileMessage) content).getSize() <= 0) {
            ((FileMessage) content).setSize(file.length());
        }
    }

    /** The file behind a file:// or content:// uri (content is copied into the cache first). */
    private File localFile(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            File f = new File(scheme == null ? uri.toString() : uri.getPath());
            return f.exists() ? f : null;
        }
        if ("content".equals(scheme)) {
            File out = new File(context.getCacheDir(), "upload_" + DeviceUtils.ShortMD5(1, uri.toString()));
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            copy(in, new FileOutputStream(out));
            return out;
        }
        return null;
    }

    private File videoThumb(File video) {
        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                return null;
            }
            File out = new File(context.getCacheDir(), "thumb_" + video.getName() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** Stores a message as sent by the current user without sending it. */
    public void insertOutgoingMessage(final Conversation.ConversationType type, final String targetId, final Message.SentStatus sentStatus,
                                      final MessageContent content, final ResultCallback<Message> callback) {
        final String owner = userId;
        if (owner == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(owner);
        m.setSentStatus(sentStatus);
        m.setSentTime(System.currentTimeMillis());
        m.setUId(UUID.randomUUID().toString());
        store.insert(owner, m, false);
        changed(type, targetId);
        succeed(callback, m);
    }

    /** Recalls a sent message: every client of the conversation turns it into a recall notice. */
    public void recallMessage(final Message message, String pushContent, final ResultCallback<RecallNotificationMessage> callback) {
        final String owner = userId;
        if (owner == null || message == null) {
            fail(callback, owner == null ? ErrorCode.APP_NOT_CONNECT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Message stored = message.getMessageId() > 0 ? store.get(owner, message.getMessageId()) : null;
                Message target = stored != null ? stored : message;
                try {
                    // Without a relay, or when the message has no UId, nothing goes out and only
                    // the local copy becomes a recall notice, so other devices keep the message;
                    // pushContent is ignored in this stub.
                    if (Relay.enabled() && target.getUId() != null) {
                        RecallCommandMessage command = new RecallCommandMessage(target.getUId(), target.getObjectName());
                        Relay.post("/send", sendForm(token, UUID.randomUUID().toString(), target.getConversationType(), target.getTargetId(),
                                MessageTypes.nameOf(RecallCommandMessage.class), command, System.currentTimeMillis()));
                    }
                } catch (Relay.RelayException e) {
                    fail(callback, e.code == Relay.CODE_REJECTED_BY_BLACKLIST ? ErrorCode.REJECTED_BY_BLACKLIST : ErrorCode.UNKNOWN);
                    return;
                } catch (IOException e) {
                    fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                    return;
                }
                RecallNotificationMessage notice = new RecallNotificationMessage(owner, System.currentTimeMillis(), target.getObjectName());
                if (stored != null) {
                    stored.setContent(notice);
                    stored.setObjectName(MessageTypes.nameOf(RecallNotificationMessage.class));
                    store.update(stored);
                    changed(stored.getConversationType(), stored.getTargetId());
                }
                succeed(callback, notice);
            }
        });
    }

    // ---- reading and changing the store ----

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        String owner = userId;
        succeed(callback, owner == null ? null : fillTitle(store.conversation(owner, type, targetId)));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        String owner = userId;
        List<Conversation> list = new ArrayList<>();
        if (owner != null) {
            for (Conversation c : store.conversations(owner, types)) {
                list.add(fillTitle(c));
            }
        }
        succeed(callback, list);
    }

    /** The conversations synchronously, for the kit's list. */
    public List<Conversation> getConversationListNow(Conversation.ConversationType... types) {
        String owner = userId;
        return owner == null ? new ArrayList<Conversation>() : store.conversations(owner, types);
    }

    private static Conversation fillTitle(Conversation c) {
        if (c == null) {
            return null;
        }
        io.rong.imkit.userInfoCache.RongUserInfoManager infos = io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance();
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            io.rong.imlib.model.Group g = infos.peekGroupInfo(c.getTargetId());
            if (g != null) {
                c.setConversationTitle(g.getName());
                c.setPortraitUrl(g.getPortraitUri() == null ? null : g.getPortraitUri().toString());
            }
        } else {
            io.rong.imlib.model.UserInfo u = infos.peekUserInfo(c.getTargetId());
            if (u != null) {
                c.setConversationTitle(u.getName());
                c.setPortraitUrl(u.getPortraitUri() == null ? null : u.getPortraitUri().toString());
            }
        }
        return c;
    }

    /** Up to count messages older than oldestMessageId (-1 or 0: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        succeed(callback, getHistoryMessagesNow(type, targetId, oldestMessageId, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        String owner = userId;
        succeed(callback, owner == null ? new ArrayList<Message>() : store.history(owner, type, targetId, objectName, oldestMessageId, count));
    }

    /** The same synchronously, for the kit. */
    public List<Message> getHistoryMessagesNow(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        String owner = userId;
        return owner == null ? new ArrayList<Message>() : store.history(owner, type, targetId, null, oldestMessageId, count);
    }

    public List<Message> getNewerMessagesNow(Conversation.ConversationType type, String targetId, int afterId) {
        String owner = userId;
        return owner == null ? new ArrayList<Message>() : store.newer(owner, type, targetId, afterId, 0);
    }

    public Message getMessageNow(int messageId) {
        String owner = userId;
        return owner == null ? null : store.get(owner, messageId);
    }

    /** Messages whose body contains the keyword (count 0: all), newest first. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        String owner = userId;
        succeed(callback, owner == null ? new ArrayList<Message>() : store.search(owner, type, targetId, keyword, null, count, beginTime));
    }

    public void searchMessagesByUser(Conversation.ConversationType type, String targetId, String userId, int count, long beginTime,
                                     ResultCallback<List<Message>> callback) {
        String owner = this.userId;
        succeed(callback, owner == null ? new ArrayList<Message>() : store.search(owner, type, targetId, null, userId, count, beginTime));
    }

    public boolean setMessageExtra(int messageId, String extra) {
        return userId != null && store.setExtra(messageId, extra);
    }

    public boolean setMessageSentStatus(int messageId, Message.SentStatus sentStatus) {
        String owner = userId;
        if (owner == null || !store.setStatus(messageId, sentStatus)) {
            return false;
        }
        Message m = store.get(owner, messageId);
        if (m != null) {
            changed(m.getConversationType(), m.getTargetId());
        }
        return true;
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        String owner = userId;
        if (owner == null || messageIds == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        Set<String> touched = new HashSet<>();
        List<Message> gone = new ArrayList<>();
        for (int id : messageIds) {
            Message m = store.get(owner, id);
            if (m != null) {
                gone.add(m);
            }
        }
        store.delete(owner, messageIds);
        for (Message m : gone) {
            if (touched.add(m.getConversationType().getValue() + ":" + m.getTargetId())) {
                changed(m.getConversationType(), m.getTargetId());
            }
        }
        succeed(callback, true);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String owner = userId;
        if (owner == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.clear(owner, type, targetId);
        changed(type, targetId);
        succeed(callback, true);
    }

    /** Clears the messages of every conversation of those types and drops the conversations. */
    public void clearConversations(ResultCallback callback, Conversation.ConversationType... types) {
        String owner = userId;
        if (owner == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        for (Conversation c : store.conversations(owner, types)) {
            store.clear(owner, c.getConversationType(), c.getTargetId());
            store.setConversationFlag(owner, c.getConversationType(), c.getTargetId(), "hidden", 1);
            changed(c.getConversationType(), c.getTargetId());
        }
        succeed(callback, Boolean.TRUE);
    }

    /** Removes the conversation from the list; its messages stay and a new one shows it again. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        setConversationFlag(type, targetId, "hidden", 1, callback, true);
    }

    /** Asks the relay to drop this user's copy of the conversation's messages up to that time. */
    public void cleanRemoteHistoryMessages(final Conversation.ConversationType type, final String targetId, final long recordTime,
                                           final OperationCallback callback) {
        // Without a relay this reports success at once and clears nothing, while the library would
        // clear the history on its server.
        if (!Relay.enabled() || token == null) {
            done(callback, Relay.enabled() ? ErrorCode.APP_NOT_CONNECT : null);
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Relay.post("/clear", form("token", token, "conversationType", String.valueOf(type.getValue()),
                            "targetId", targetId, "before", String.valueOf(recordTime)));
                    done(callback, null);
                } catch (IOException e) {
                    done(callback, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        String owner = userId;
        if (owner != null && store.unread(owner, type, targetId) > 0) {
            store.markRead(owner, type, targetId);
            changed(type, targetId);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        setConversationFlag(type, targetId, "top", top ? 1 : 0, callback, true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // The notification status is kept only in the local store, so unlike the library's setting
        // it does not follow the user to another device.
        setConversationFlag(type, targetId, "notify", notificationStatus.getValue(), callback, notificationStatus);
    }

    /** Sets one flag of the conversation in the store, then tells the store listeners and the callback. */
    private <T> void setConversationFlag(Conversation.ConversationType type, String targetId, String flag, int value,
                                         ResultCallback<T> callback, T result) {
        String owner = userId;
        if (owner == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.setConversationFlag(owner, type, targetId, flag, value);
        changed(type, targetId);
        succeed(callback, result);
    }

    /** Quiet hours only silence notifications; they are kept on this device. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        if (prefs != null) {
            prefs.edit().putString("quiet_start", startTime).putInt("quiet_span", spanMinutes).apply();
        }
        done(callback, null);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        if (prefs != null) {
            prefs.edit().remove("quiet_start").remove("quiet_span").apply();
        }
        done(callback, null);
    }

    // ---- blacklist ----

    private void loadBlacklist() {
        blacklist.clear();
        if (prefs != null) {
            blacklist.addAll(prefs.getStringSet("blacklist_" + userId, new HashSet<String>()));
        }
        if (Relay.enabled()) {
            try {
                JSONObject result = Relay.get("/blacklist", form("token", token));
                JSONArray ids = result == null ? null : result.optJSONArray("userIds");
                if (ids != null) {
                    blacklist.clear();
                    for (int i = 0; i < ids.length(); i++) {
                        blacklist.add(ids.optString(i));
                    }
                    saveBlacklist();
                }
            } catch (IOException e) {
                Log.w(TAG, "blacklist not loaded: " + e);
            }
        }
    }

    private void saveBlacklist() {
        if (prefs != null) {
            prefs.edit().putStringSet("blacklist_" + userId, new HashSet<>(blacklist)).apply();
        }
    }

    public void addToBlacklist(final String targetUserId, final OperationCallback callback) {
        changeBlacklist("/blacklist/add", targetUserId, true, callback);
    }

    public void removeFromBlacklist(final String targetUserId, final OperationCallback callback) {
        changeBlacklist("/blacklist/remove", targetUserId, false, callback);
    }

    private void changeBlacklist(final String path, final String targetUserId, final boolean add, final OperationCallback callback) {
        if (userId == null) {
            done(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Without a relay the blacklist lives only in this device's preferences and every
                // change succeeds, so the receiver is never told and sends are never rejected with
                // REJECTED_BY_BLACKLIST.
                if (Relay.enabled()) {
                    try {
                        Relay.post(path, form("token", token, "userId", targetUserId));
                    } catch (IOException e) {
                        done(callback, ErrorCode.RC_NET_UNAVAILABLE);
                        return;
                    }
                }
                if (add) {
                    blacklist.add(targetUserId);
                } else {
                    blacklist.remove(targetUserId);
                }
                saveBlacklist();
                done(callback, null);
            }
        });
    }

    public void getBlacklistStatus(String targetUserId, ResultCallback<BlacklistStatus> callback) {
        if (userId == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        succeed(callback, blacklist.contains(targetUserId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    public void getBlacklist(GetBlacklistCallback callback) {
        if (userId == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        succeed(callback, blacklist.toArray(new String[0]));
    }

    // ---- media download ----

    /** Downloads a media url into the media folder of its kind; success hands the local path. */
    public void downloadMedia(Conversation.ConversationType type, String targetId, final MediaType mediaType, final String url,
                              final DownloadMediaCallback callback) {
        media.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String dir = LibStorageUtils.getMediaDownloadDir(context, mediaType.name().toLowerCase());
                    Uri uri = Uri.parse(url);
                    String last = uri.getLastPathSegment();
                    String name = DeviceUtils.ShortMD5(2, url) + (last != null && last.contains(".") ? last.substring(last.lastIndexOf('.')) : "");
                    File out = new File(dir, name);
                    if (!out.exists()) {
                        download(url, out, callback);
                    }
                    succeed(callback, out.getAbsolutePath());
                } catch (Exception e) {
                    Log.w(TAG, "download failed: " + e);
                    fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    private void download(String url, File out, final DownloadMediaCallback callback) throws IOException {
        Uri uri = Uri.parse(url);
        InputStream in;
        long total = -1;
        okhttp3.Response response = null;
        if ("file".equals(uri.getScheme())) {
            File src = new File(uri.getPath());
            total = src.length();
            in = new java.io.FileInputStream(src);
        } else if ("content".equals(uri.getScheme())) {
            in = context.getContentResolver().openInputStream(uri);
        } else {
            response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            total = response.body().contentLength();
            in = response.body().byteStream();
        }
        File part = new File(out.getPath() + ".part");
        OutputStream os = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
                done += read;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent && callback != null) {
                    lastPercent = percent;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(percent);
                        }
                    });
                }
            }
        } finally {
            os.close();
            in.close();
            if (response != null) {
                response.close();
            }
        }
        if (!part.renameTo(out)) {
            throw new IOException("cannot store " + out);
        }
    }

    // ---- helpers ----

    static Map<String, String> form(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private void fail(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    private void done(final OperationCallback callback, final ErrorCode code) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(code);
                }
            }
        });
    }
}
