/*
 * Adds an image and video picker to the Rong chat extension bar. A click opens the system content
 * picker. The chosen Uri is copied to a local file on a background thread, and the send runs back
 * on the UI thread. Images go out as ImageMessage. Videos whose readable duration is between 1 and
 * 120 seconds go out as SightMessage; other videos, and sight sends that fail, go through
 * ChatVideoSender. The activity, target and conversation type are captured on click and read later
 * by the result and send paths, so onClick must run before onActivityResult.
 */
package com.lc.fxmedia.im.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyImagePlugin implements IPluginModule {
    private static final int RONG_ALBUM_VIDEO_MAX_DURATION_SECONDS = 120;
    private static final int REQUEST_GALLERY_MEDIA = 100;

    /**
     * A single worker thread runs the copies one at a time, in the order the results arrive,
     * keeping file I/O off the UI thread.
     */
    private final ExecutorService mediaCopyExecutor = Executors.newSingleThreadExecutor();

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);

    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);

    }

    /**
     * These fields are overwritten on every click and read later by the asynchronous send path, so
     * a new click before a pending copy finishes sends that media to the newly captured
     * conversation.
     */
    private Activity hostActivity;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        hostActivity = currentFragment.getActivity();
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();
        openGallery(currentFragment, extension);
    }

    /**
     * The host activity is taken from the extension's fragment, or from its context when there is
     * no fragment, in which case that context must be an Activity or the cast throws.
     */
    private void openGallery(Fragment currentFragment, RongExtension extension) {
        hostActivity = extension.getFragment() == null
                ? (Activity) extension.getContext()
                : extension.getFragment().getActivity();
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The wildcard type together with EXTRA_MIME_TYPES lets pickers that honour the extra
        // narrow the choice to images and videos, while the read grant lets the ContentResolver
        // open the returned Uri.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});

        try {
            // Passing this plugin routes the result for REQUEST_GALLERY_MEDIA back to
            // onActivityResult below.
            extension.startActivityForPluginResult(intent, REQUEST_GALLERY_MEDIA, this);
        } catch (RuntimeException e) {
            try {
                Intent fallback = new Intent(Intent.ACTION_GET_CONTENT);
                fallback.addCategory(Intent.CATEGORY_OPENABLE);
                fallback.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fallback.setType("*/*");
                fallback.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                extension.startActivityForPluginResult(fallback, REQUEST_GALLERY_MEDIA, this);
            } catch (RuntimeException e2) {
                ToastUtils.showShort("无法打开相册，请检查相册权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, cancelled picks, empty data, or picks made before any click
        // captured an activity are ignored.
        if (requestCode != REQUEST_GALLERY_MEDIA || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || hostActivity == null) {
            return;
        }

        Uri uri = data.getData();
        // The MIME type is resolved before the copy; it is null when the resolver does not know
        // the Uri, and sendLocalMedia then treats the file as a video.
        String mimeType = hostActivity.getContentResolver().getType(uri);
        mediaCopyExecutor.execute(() -> {
            try {
                // The stage listener is a no-op; any exception from the copy becomes a toast
                // asking the user to pick again.
                File localFile = ChatMediaStore.copy(hostActivity, uri, mimeType, stage -> {
                });
                // The send is posted through runOnUi, so it is dropped silently if the activity
                // has finished meanwhile.
                runOnUi(() -> sendLocalMedia(localFile, Uri.fromFile(localFile), mimeType));
            } catch (Exception e) {
                runOnUi(() -> ToastUtils.showShort("媒体读取失败，请重新选择"));
            }
        });

    }

    private void sendLocalMedia(File localFile, Uri localUri, String mimeType) {
        // Only an "image/" prefix selects the image path; every other type, including null, falls
        // through to the video handling.
        if (mimeType != null && mimeType.startsWith("image/")) {
            // The same local Uri serves as both thumbnail and original.
            ImageMessage imageMessage = ImageMessage.obtain(localUri, localUri);
            RongIM.getInstance().sendImageMessage(conversationType, targetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onProgress(Message message, int progress) {
                }

                @Override
                public void onSuccess(Message message) {
                    ToastUtils.showShort("发送成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showShort("图片发送失败：" + errorCode.getMessage());
                }
            });
            return;
        }

        int durationSeconds = readDurationSeconds(localFile);
        // Duration gates the video format: 45 s sends a SightMessage, while 150 s or an unreadable
        // duration (0) goes to the ChatVideoSender path.
        boolean canSendSight = durationSeconds > 0 && durationSeconds <= getRongSightMaxDuration();
        if (canSendSight) {
            if (durationSeconds <= 0) {
                sendVideoAsCard(localFile, durationSeconds);
                return;
            }

            SightMessage sightMessage = SightMessage.obtain(localUri, durationSeconds);
            Message imMessage = Message.obtain(targetId, conversationType, sightMessage);
            RongIM.getInstance().sendMediaMessage(imMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onProgress(Message message, int progress) {
                }

                @Override
                public void onSuccess(Message message) {
                    ToastUtils.showShort("视频已发送");
                }


                @Override
                public void onCanceled(Message message) {
                    ToastUtils.showShort("视频发送已取消");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // A failed sight send is retried once through ChatVideoSender with the same
                    // file and duration.
                    sendVideoAsCard(localFile, durationSeconds);
                }
            });
        } else {
            sendVideoAsCard(localFile, durationSeconds);

        }
    }

    private void sendVideoAsCard(File localFile, int durationSeconds) {
        // The target is wrapped in a one-element list. The callback toasts go through runOnUi so
        // they reach the UI thread and are skipped once the activity finishes.
        ChatVideoSender.send(hostActivity, localFile, durationSeconds, conversationType, Collections.singletonList(targetId), new ChatVideoSender.Callback() {
            @Override
            public void onStage(String progress) {
            }

            @Override
            public void onSuccess() {
                runOnUi(() -> ToastUtils.showShort("视频已发送"));
            }

            @Override
            public void onError(String message) {
                runOnUi(() -> ToastUtils.showShort(message));
            }
        });
    }

    private int getRongSightMaxDuration() {
        // A fixed ceiling of 120 seconds for sending a video as a SightMessage.
        return RONG_ALBUM_VIDEO_MAX_DURATION_SECONDS;
    }

    private int readDurationSeconds(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata duration is in milliseconds and integer-divided, so 119999 ms gives 119 s
            // and 999 ms gives 0. A missing or unparsable value also gives 0, which sendLocalMedia
            // treats as no sight.
            return duration == null ? 0 : Math.max(0, Integer.parseInt(duration) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try { retriever.release(); } catch (Exception ignored) { } // throws IOException from API 29 on
        }
    }

    private File copyToCache(Uri uri, String mimeType) {
        String suffix = mimeType != null && mimeType.startsWith("image/") ? ".jpg" : ".mp4";
        File target = new File(RongContext.getInstance().getCacheDir(), "chat_media_" + System.nanoTime() + suffix);
        try (InputStream inputStream = RongContext.getInstance().getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(target)) {
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return target.length() > 0 ? target : null;
        } catch (Exception e) {
            if (target.exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.delete();
            }
            return null;
        }
    }

    private void runOnUi(Runnable runnable) {
        // The field is read once into a local so the null check, the finishing check and the post
        // all use the same activity even if a new click replaces the field.
        Activity activity = hostActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(runnable);

    }


}
