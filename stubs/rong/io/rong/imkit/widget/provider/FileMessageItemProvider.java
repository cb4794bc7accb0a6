// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;

/** A file: name and size; a click downloads it into the file folder. */
@ProviderTag(messageContent = FileMessage.class, showReadState = true)
public class FileMessageItemProvider extends IContainerItemProvider.MessageProvider<FileMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        return Views.bubbleText(context);
    }

    @Override
    public void bindView(View v, int position, FileMessage content, UIMessage message) {
        TextView tv = (TextView) v;
        tv.setText("📄 " + content.getName() + "\n" + Formatter.formatFileSize(v.getContext(), content.getSize()));
        tv.setBackground(Views.bubble(v.getContext(), false));
    }

    @Override
    public Spannable getContentSummary(FileMessage data) {
        return new SpannableString("[文件] " + (data.getName() == null ? "" : data.getName()));
    }

    @Override
    public void onItemClick(final View view, int position, FileMessage content, UIMessage message) {
        final Context context = view.getContext();
        // Unlike the kit, whose click opens its file preview screen with download progress and a
        // way to open the file, this stub only toasts the saved path, or downloads the file at
        // once with no progress shown.
        if (content.getLocalPath() != null) {
            Toast.makeText(context, content.getLocalPath().getPath(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.getFileUrl() == null) {
            return;
        }
        RongIMClient.getInstance().downloadMedia(message.getConversationType(), message.getTargetId(), RongIMClient.MediaType.FILE,
                content.getFileUrl().toString(), new RongIMClient.DownloadMediaCallback() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(context, "已下载到 " + path, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
