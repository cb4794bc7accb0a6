/*
 * Sends one local video file as a chat video message to one or more conversations. On the main
 * thread it inserts one local SENDING placeholder per target. A worker thread then takes a
 * first-frame cover, uploads the video and the cover to OSS, writes the resulting URLs into each
 * message and sends it through RongIM, retrying transient network errors. Upload progress per
 * message id is kept in the shared PROGRESS map, and the video path is kept in the message extra
 * so a failed message can be resent later. All events and callbacks are posted on the main thread,
 * and the order is send, insertPlaceholders, startWhenInserted, uploadAndSend, sendMessages,
 * sendOneMessage, finishOne.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.utils.OssClientFactory;
import com.lc.fxmedia.utils.OssFileUploader;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChatVideoSender {

    /**
     * Every notification reaches the caller through the MAIN handler, so these methods run on the
     * main thread; onStage receives user-facing text describing the current step.
     */
    public interface Callback {
        void onStage(String stage);

        void onSuccess();

        void onError(String message);
    }

    /**
     * Message extras hold this prefix followed by the video's absolute path; getRetryFile strips
     * it off again.
     */
    private static final String RETRY_FILE_PREFIX = "chat_video_file:";
    /**
     * Counts extra attempts after the first send: attempts 0, 1 and 2 mean at most three sends,
     * waiting 1 s and then 2 s between them.
     */
    private static final int MAX_RONG_SEND_RETRIES = 2;

    /**
     * Shared by every send and retry, so at most three uploads run at the same time.
     */
    private static final ExecutorService WORKER = Executors.newFixedThreadPool(3);
    /**
     * EventBus posts, Callback calls and RongIM send calls are all funnelled through this
     * main-thread handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // Upload progress per message id; -1 marks a failed message.
    private static final ConcurrentHashMap<Integer, Integer> PROGRESS = new ConcurrentHashMap<>();

    private ChatVideoSender() {
    }

    /**
     * Returns null when the id is not tracked, either because it never was or because a successful
     * send removed it; otherwise it returns 0 to 100 during upload, or -1 after a failure.
     */
    public static Integer getProgress(int messageId) {
        return PROGRESS.get(messageId);
    }

    /**
     * True only while the extra still carries the prefix and the path names an existing regular
     * file; a successful send empties the extra, so this then returns false.
     */
    public static boolean canRetry(Message message) {
        File file = getRetryFile(message);
        return file != null && file.isFile();
    }

    /**
     * Returns false and changes nothing when the content is not a ChatVideoMessage or the recorded
     * file is gone. If the content already has a video URL, the upload is skipped and only the
     * send is repeated; otherwise the whole upload runs again. No Callback is passed, and
     * insertFailures is 0 because there is a single message.
     */
    public static boolean retry(Context context, Message message) {
        if (context == null || message == null || !(message.getContent() instanceof ChatVideoMessage)) {
            return false;
        }
        File file = getRetryFile(message);
        if (file == null || !file.isFile()) {
            return false;
        }

        ChatVideoMessage content = (ChatVideoMessage) message.getContent();
        List<PendingMessage> pendingMessages = new ArrayList<>();
        pendingMessages.add(new PendingMessage(content, message));

        // Progress is reset before the status and progress events go out, so the bubble does not
        // show the old -1.
        PROGRESS.put(message.getMessageId(), 0);
        markSendingAgain(message);
        postProgress(pendingMessages, 0);

        if (!TextUtils.isEmpty(content.getVideoUrl())) {
            sendMessages(pendingMessages, 0, null);
        } else {
            // A local cover URI from an earlier attempt would point at a file that uploadAndSend
            // deleted in its finally block, so it is cleared before a new cover is made.
            content.setThumbUrl("");
            // Only the application context goes into the worker task, so the caller's context is
            // not held while the upload runs.
            Context appContext = context.getApplicationContext();
            WORKER.execute(() -> uploadAndSend(appContext, file, pendingMessages, 0, null));
        }
        return true;
    }

    /**
     * Checks its input on the caller's thread and reports bad input through the callback instead
     * of throwing. The target list is copied so later changes by the caller do not reach the
     * queued work.
     */
    public static void send(final Context context, final File videoFile, final int duration,
                     final Conversation.ConversationType conversationType, final List<String> targetIds,
                     final Callback callback) {
        if (context == null || videoFile == null || !videoFile.isFile() || targetIds == null || targetIds.isEmpty()) {
            notifyError(callback, "视频文件或接收人无效");
            return;
        }

        final Context appContext = context.getApplicationContext();
        final List<String> ids = new ArrayList<>(targetIds);
        MAIN.post(() -> insertPlaceholders(appContext, videoFile, duration, conversationType, ids, callback));
    }

    /**
     * Runs on the main thread. pending starts at the number of targets, and every insert result,
     * success or error, passes through startWhenInserted, so the upload starts exactly once, after
     * the last result. messages is filled from the callbacks and guarded by its own monitor.
     */
    private static void insertPlaceholders(final Context context, final File videoFile, final int duration,
                                           final Conversation.ConversationType conversationType,
                                           final List<String> targetIds, final Callback callback) {
        final List<PendingMessage> messages = new ArrayList<>();
        final AtomicInteger pending = new AtomicInteger(targetIds.size());
        final AtomicInteger insertFailures = new AtomicInteger();

        for (String targetId : targetIds) {
            // Each target gets its own content object, because uploadAndSend later writes the
            // cover and video URLs into each one.
            ChatVideoMessage content = ChatVideoMessage.obtain("", "", videoFile.getName(), duration, videoFile.length());
            RongIM.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, content,
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message inserted) {
                            synchronized (messages) {
                                messages.add(new PendingMessage(content, inserted));
                            }
                            // The path is written both to the message object and to the stored
                            // message, so retry can find the video after a failed send.
                            String extra = RETRY_FILE_PREFIX + videoFile.getAbsolutePath();
                            inserted.setExtra(extra);
                            RongIMClient.getInstance().setMessageExtra(inserted.getMessageId(), extra);
                            PROGRESS.put(inserted.getMessageId(), 0);
                            postMessage(inserted);
                            startWhenInserted(context, videoFile, messages, pending, insertFailures, callback);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Failed inserts produce no message, but they are carried into the
                            // send phase so the final error count includes them.
                            insertFailures.incrementAndGet();
                            startWhenInserted(context, videoFile, messages, pending, insertFailures, callback);
                        }
                    });
        }
    }

    private static void startWhenInserted(final Context context, final File videoFile,
                                          final List<PendingMessage> messages, final AtomicInteger pending,
                                          final AtomicInteger insertFailures, final Callback callback) {
        // Only the call that brings the counter to zero goes on; with three targets, the third
        // result takes it from 1 to 0.
        if (pending.decrementAndGet() != 0) {
            return;
        }

        List<PendingMessage> copy;
        synchronized (messages) {
            copy = new ArrayList<>(messages);
        }
        // When every insert failed there is nothing to upload, so the batch ends with an error
        // here.
        if (copy.isEmpty()) {
            notifyError(callback, "无法创建本地视频消息");
            return;
        }
        WORKER.execute(() -> uploadAndSend(context, videoFile, copy, insertFailures.get(), callback));
    }

    /**
     * Runs on a worker thread. An exception from client creation, cover creation or the video
     * upload marks every message FAILED and reports the error. A failed cover upload is ignored,
     * and the message is sent with an empty cover URL. The temporary cover file is deleted
     * whatever the outcome.
     */
    private static void uploadAndSend(final Context context, final File videoFile,
                                      final List<PendingMessage> messages,
                                      final int insertFailures, final Callback callback) {
        File thumbFile = null;
        try {
            if (TextUtils.isEmpty("example-im-video")) {
                throw new IllegalStateException("OSS bucket is not configured");
            }
            OSSClient ossClient = OssClientFactory.createPlainText(context);
            notifyStage(callback, "正在生成视频封面");
            thumbFile = createThumbnail(context, videoFile);
            // The local file URI is shown as the cover while the upload runs; createThumbnail
            // returns null when no frame could be saved, and the placeholder then keeps no cover.
            if (thumbFile != null) {
                String thumbUrl = Uri.fromFile(thumbFile).toString();
                for (PendingMessage pendingMessage : messages) {
                    pendingMessage.content.setThumbUrl(thumbUrl);
                    postMessage(pendingMessage.message);
                }
            }

            notifyStage(callback, "正在上传视频");
            // Starting at -1 lets the first report, even 0, get through; after that only changed
            // percentages are posted. For example, two reports at 25 post once.
            final AtomicInteger lastProgress = new AtomicInteger(-1);
            final String videoUrl = OssFileUploader.upload(ossClient, videoFile, "chat_video", ".mp4",
                    (currentSize, totalSize) -> {
                        // Example: 2,500,000 of 10,000,000 bytes gives 25. A total of zero or less
                        // gives 0, and the result is capped at 100.
                        int progress = totalSize <= 0 ? 0 : (int) Math.min(100, (currentSize * 100 / totalSize));
                        if (lastProgress.getAndSet(progress) != progress) {
                            postProgress(messages, progress);
                        }
                    });
            // Stays empty when there is no cover or its upload fails, which replaces the local URI
            // set earlier.
            String thumbUrl = "";
            if (thumbFile != null) {
                try {
                    notifyStage(callback, "正在上传视频封面");
                    thumbUrl = OssFileUploader.upload(ossClient, thumbFile, "chat_video_thumb", ".jpg", null);
                } catch (Exception ignored) {
                }
            }

            for (PendingMessage pendingMessage : messages) {
                pendingMessage.content.setVideoUrl(videoUrl);
                pendingMessage.content.setThumbUrl(thumbUrl);
                // The content is set again so the message that is sent carries the filled-in URLs.
                pendingMessage.message.setContent(pendingMessage.content);
                postMessage(pendingMessage.message);
            }
            // sendMessages only posts work to the main thread, so send failures arrive through the
            // RongIM callbacks, not through the catch below.
            sendMessages(messages, insertFailures, callback);
        } catch (Exception error) {
            markFailed(messages);
            notifyError(callback, "视频上传失败：" + safeMessage(error));
        } finally {
            // After the loop above, no message refers to the local cover anymore, so the file can
            // go.
            if (thumbFile != null) {
                thumbFile.delete();
            }
        }
    }

    /**
     * Called from a worker after an upload, or from the caller of retry when the URL is already
     * known. Counters are made inside sendAll: pendingSend starts at the number of messages and
     * failures at insertFailures. When not connected it first reconnects with the stored token; if
     * that fails, every message is marked FAILED and nothing is sent.
     */
    private static void sendMessages(final List<PendingMessage> messages, final int insertFailures,
                                     final Callback callback) {
        notifyStage(callback, "上传完成，正在发送消息");
        Runnable sendAll = () -> {
            AtomicInteger pendingSend = new AtomicInteger(messages.size());
            AtomicInteger failures = new AtomicInteger(insertFailures);
            for (PendingMessage pendingMessage : messages) {
                sendOneMessage(pendingMessage, 0, pendingSend, failures, callback);
            }
        };

        MAIN.post(() -> {
            if (RongIMClient.getInstance().getCurrentConnectionStatus()
                    == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                sendAll.run();
            } else {
                RongIM.connect(BaseApplication.basePreferences.getRongToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        markFailed(messages);
                        notifyError(callback, "融云登录已失效");
                    }

                    @Override
                    public void onSuccess(String s) {
                        sendAll.run();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        markFailed(messages);
                        notifyError(callback, "融云连接失败：" + errorCode.getMessage());
                    }
                });
            }
        });
    }

    /**
     * attempt counts from 0. A retried send keeps the same pending and failures counters and does
     * not decrement them, so finishOne waits for the final outcome of every message.
     */
    private static void sendOneMessage(final PendingMessage pendingMessage, final int attempt,
                                       final AtomicInteger pending, final AtomicInteger failures,
                                       final Callback callback) {
        RongIMClient.getInstance().sendMessage(pendingMessage.message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // The id from the SDK is copied back so later progress updates and a later retry
                // use the id of the stored message.
                pendingMessage.message.setMessageId(message.getMessageId());
                postMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                // Clearing the progress entry and the extra marks the message as done, so
                // getProgress returns null and canRetry returns false.
                PROGRESS.remove(message.getMessageId());
                message.setExtra("");
                RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "");
                postMessage(message);
                finishOne(pending, failures, callback);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Example: a network error on attempt 0 waits 1000 × 1 = 1 s, one on attempt 1
                // waits 2 s, and an error on attempt 2 counts as a failure.
                if (attempt < MAX_RONG_SEND_RETRIES && isRetryable(errorCode)) {
                    markSendingAgain(pendingMessage.message);
                    long delay = 1000L * (attempt + 1);
                    MAIN.postDelayed(() -> sendOneMessage(pendingMessage, attempt + 1, pending, failures, callback), delay);
                    return;
                }
                failures.incrementAndGet();
                // -1 in PROGRESS is what marks this message as failed for getProgress; its sent
                // status is left as the SDK reports it.
                PROGRESS.put(message.getMessageId(), -1);
                postMessage(message);
                finishOne(pending, failures, callback);
            }
        });
    }

    /**
     * Sets SENDING on the object, in storage and through an event, so the bubble, the database and
     * the UI agree.
     */
    private static void markSendingAgain(Message message) {
        message.setSentStatus(Message.SentStatus.SENDING);
        RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), Message.SentStatus.SENDING);
        EventBus.getDefault().post(new Event.MessageSentStatusUpdateEvent(message, Message.SentStatus.SENDING));
    }

    /**
     * Connection, channel and rate-limit errors are the only ones retried; any other code fails
     * the message at once.
     */
    private static boolean isRetryable(RongIMClient.ErrorCode errorCode) {
        return errorCode == RongIMClient.ErrorCode.APP_NOT_CONNECT
                || errorCode == RongIMClient.ErrorCode.IPC_DISCONNECT
                || errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID
                || errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                || errorCode == RongIMClient.ErrorCode.RC_DOMAIN_NOT_RESOLVE
                || errorCode == RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED
                || errorCode == RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED
                || errorCode == RongIMClient.ErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE
                || errorCode == RongIMClient.ErrorCode.RC_CONN_SERVER_UNAVAILABLE
                || errorCode == RongIMClient.ErrorCode.BIZ_ERROR_NO_CHANNEL
                || errorCode == RongIMClient.ErrorCode.BIZ_ERROR_CONNECTING
                || errorCode == RongIMClient.ErrorCode.MSG_SEND_OVERFREQUENCY;
    }

    /**
     * Returns null for a null message, an empty extra, an extra without the prefix, or an empty
     * path after it; it does not check that the file exists.
     */
    private static File getRetryFile(Message message) {
        if (message == null || TextUtils.isEmpty(message.getExtra())
                || !message.getExtra().startsWith(RETRY_FILE_PREFIX)) {
            return null;
        }
        String path = message.getExtra().substring(RETRY_FILE_PREFIX.length());
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * PROGRESS is updated together with each event, so getProgress agrees with what the UI was
     * told. Message ids are read when the runnable runs, after any onAttached update.
     */
    private static void postProgress(final List<PendingMessage> messages, final int progress) {
        MAIN.post(() -> {
            for (PendingMessage pendingMessage : messages) {
                int messageId = pendingMessage.message.getMessageId();
                PROGRESS.put(messageId, progress);
                Event.OnReceiveMessageProgressEvent event = new Event.OnReceiveMessageProgressEvent();
                event.setMessage(pendingMessage.message);
                event.setProgress(progress);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Posted to the main thread. Each message gets -1 progress and a FAILED status in memory and
     * in storage, and an event tells the UI.
     */
    private static void markFailed(final List<PendingMessage> messages) {
        MAIN.post(() -> {
            for (PendingMessage pendingMessage : messages) {
                Message message = pendingMessage.message;
                PROGRESS.put(message.getMessageId(), -1);
                message.setSentStatus(Message.SentStatus.FAILED);
                RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), Message.SentStatus.FAILED);
                EventBus.getDefault().post(new Event.MessageSentStatusUpdateEvent(message, Message.SentStatus.FAILED));
            }
        });
    }

    /**
     * The message itself is posted as the event so its bubble redraws with the current content.
     */
    private static void postMessage(final Message message) {
        MAIN.post(() -> EventBus.getDefault().post(message));
    }

    /**
     * Only the last decrement reports, once. Success needs zero insert and send failures; for
     * example, one failed insert and two sent messages report "1" failed message.
     */
    private static void finishOne(AtomicInteger pending, AtomicInteger failures, Callback callback) {
        if (pending.decrementAndGet() != 0) {
            return;
        }
        if (failures.get() == 0) {
            notifySuccess(callback);
        } else {
            notifyError(callback, failures.get() + " 个视频消息发送失败");
        }
    }

    /**
     * Grabs the sync frame nearest time 0 and saves it as a JPEG at quality 82 in the cache
     * directory, named with nanoTime so names do not clash. Returns null when there is no frame,
     * the directory cannot be made, or the file comes out empty; other errors propagate to
     * uploadAndSend. The finally block releases the retriever and recycles the bitmap on every
     * path.
     */
    private static File createThumbnail(Context context, File videoFile) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap == null) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "chat_video_thumb");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File thumbFile = new File(dir, "thumb_" + System.nanoTime() + ".jpg");
            try (FileOutputStream outputStream = new FileOutputStream(thumbFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 82, outputStream);
                outputStream.flush();
            }
            return thumbFile.length() > 0 ? thumbFile : null;
        } finally {
            retriever.release();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * A null callback is allowed, as in retry, and then stages are simply not reported.
     */
    private static void notifyStage(final Callback callback, final String stage) {
        if (callback != null) {
            MAIN.post(() -> callback.onStage(stage));
        }
    }

    private static void notifySuccess(final Callback callback) {
        if (callback != null) {
            MAIN.post(callback::onSuccess);
        }
    }

    private static void notifyError(final Callback callback, final String message) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(message));
        }
    }

    /**
     * Falls back to the exception's class name when it has no message, so the error text is never
     * blank.
     */
    private static String safeMessage(Throwable error) {
        return TextUtils.isEmpty(error.getMessage()) ? error.getClass().getSimpleName() : error.getMessage();
    }

    /**
     * Keeps each message together with its content object, so URL changes made to the content can
     * be put back into the message with setContent.
     */
    private static final class PendingMessage {
        final ChatVideoMessage content;
        final Message message;

        PendingMessage(ChatVideoMessage content, Message message) {
            this.content = content;
            this.message = message;
        }
    }
}
