/*
 * Extends the SDK file plugin so that picked files are sent to the conversation that was open when
 * the plugin was clicked. onClick lets the base class open the picker, then records the
 * conversation type and target id. onActivityResult hands the picked files to a background thread:
 * request code 100 carries a set of FileInfo entries, each sent as a file-path URI, and code 101
 * carries one URI sent through the context-based FileMessage factory. Both threads read the fields
 * recorded in onClick, so a click must come before any result.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.FileInfo;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.HashSet;

public class MyFilePlguin extends FilePlugin {
    /**
     * Captured in onClick and reused for every later result; null until the first click.
     */
    private Conversation.ConversationType itemConvetType;
    private String itemTargetId;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        super.onClick(currentFragment, extension);
        this.itemConvetType = extension.getConversationType();
        this.itemTargetId = extension.getTargetId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 100 and 101 with non-null data start a send; resultCode is not
        // checked, and every other case returns without action.
        if (requestCode == 100) {
            if (data != null) {
                HashSet<FileInfo> selectedFileInfos = (HashSet<FileInfo>) data.getSerializableExtra("sendSelectedFiles");
                new SendMediaMessageThread(this.itemConvetType, this.itemTargetId, selectedFileInfos).start();
            }

            return;
        } else if (requestCode == 101 && data != null) {
            Uri uri = data.getData();
            new SendMediaMessageThreadForQ(this.itemConvetType, this.itemTargetId, uri).start();
            return;
        }
    }

    /**
     * Sends each selected file as its own message on a separate thread, so the pauses between
     * sends do not block the UI thread.
     */
    private static class SendMediaMessageThread extends Thread {
        private Conversation.ConversationType conversationType;
        private String targetId;
        private HashSet<FileInfo> selectedFileInfos;

        private SendMediaMessageThread(Conversation.ConversationType conversationType, String targetId, HashSet<FileInfo> selectedFileInfos) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.selectedFileInfos = selectedFileInfos;
        }

        public void run() {
            for (FileInfo info : this.selectedFileInfos) {
                FileMessage fileMessage = FileMessage.obtain(Uri.parse("file://" + info.getFilePath()));
                if (fileMessage != null) {
                    fileMessage.setType(info.getSuffix());
                    Message message = Message.obtain(this.targetId, this.conversationType, fileMessage);
                    // Sent with no push content and no callback, so a failed send is not reported
                    // from here.
                    RongIM.getInstance().sendMediaMessage(message, (String) null, (String) null, (IRongCallback.ISendMediaMessageCallback) null);

                    try {
                        // The 400 ms pause spaces out the sends, so five files add about two
                        // seconds. After an interrupt the flag is restored, so each later sleep
                        // throws at once and the remaining files go out without pauses.
                        Thread.sleep(400L);
                    } catch (InterruptedException e) {
                        RLog.e("FileInputProvider", "sendMediaMessage e:" + e.toString());
                        Thread.currentThread().interrupt();
                    }
                }
            }

        }
    }

    /**
     * Single-URI variant for request code 101; it uses the factory that takes the SDK context
     * together with the picker's URI rather than a built file path.
     */
    private static class SendMediaMessageThreadForQ extends Thread {
        private Conversation.ConversationType conversationType;
        private String targetId;
        private Uri uri;

        private SendMediaMessageThreadForQ(Conversation.ConversationType conversationType, String targetId, Uri uri) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.uri = uri;
        }

        public void run() {
            FileMessage fileMessage = FileMessage.obtain(RongContext.getInstance(), this.uri);
            if (fileMessage != null) {
                Message msg = Message.obtain(this.targetId, this.conversationType, fileMessage);
                RongIM.getInstance().sendMediaMessage(msg, (String) null, (String) null, new IRongCallback.ISendMediaMessageCallback() {
                    public void onProgress(Message message, int i) {
                    }

                    public void onCanceled(Message message) {
                    }

                    public void onAttached(Message message) {
                    }

                    public void onSuccess(Message message) {
                    }

                    // Only send errors are logged, by numeric code; the other callbacks do
                    // nothing.
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        RLog.e("onError", "sendMediaMessage code = " + errorCode.getValue());
                    }
                });

                try {
                    // Only one message is sent here, so this pause just delays the end of the
                    // thread.
                    Thread.sleep(400L);
                } catch (InterruptedException e) {
                    RLog.e("FileInputProvider", "sendMediaMessage e:" + e.toString());
                    Thread.currentThread().interrupt();
                }
            }

        }
    }
}
