/*
 * Renders ChatVideoMessage items in the Rong conversation list. newView inflates the item layout
 * and stores a ViewHolder as the tag, and bindView reuses it to show thumbnail, duration and
 * either an upload overlay or the play and download icons. Upload progress comes first from
 * ChatVideoSender's cache keyed by message id and falls back to the message's own progress.
 * Tapping the item opens ShortVideoActivity, while the download icon hands the URL to
 * VideoDownloader and reports the outcome with toasts. The list summary is the fixed text [视频].
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.VideoDownloader;
import com.lc.fxmedia.im.ui.activity.video.ShortVideoActivity;
import com.lc.fxmedia.im.ui.activity.video.VideoBean;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

/**
 * showReadState lets the kit show read state for these items.
 */
@ProviderTag(messageContent = ChatVideoMessage.class, showReadState = true)
public class ChatVideoMessageProvider extends IContainerItemProvider.MessageProvider<ChatVideoMessage> {
    @Override
    public void bindView(View view, int position, ChatVideoMessage content, UIMessage message) {
        // The tag is set in newView, so this cast relies on every bound view having come from
        // newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        // Cleared first because views are recycled; otherwise a previous item's thumbnail could
        // show until the new one loads, or stay when this message has no thumbnail.
        holder.thumb.setImageDrawable(null);
        holder.thumb.setBackgroundColor(0xFF000000);
        holder.duration.setText(formatDuration(content.getDuration()));

        if (!TextUtils.isEmpty(content.getThumbUrl())) {
            GlideLoader.getInstance().get(content.getThumbUrl(), holder.thumb);
        }

        // Integer rather than int, so a missing cache entry shows as null and the message's own
        // progress is used.
        Integer cachedProgress = ChatVideoSender.getProgress(message.getMessageId());
        int progress = cachedProgress != null
                ? cachedProgress
                : message.getProgress();
        // Only the SENDING state counts as uploading; sent or failed messages show play and
        // download instead.
        boolean uploading = message.getSentStatus() == Message.SentStatus.SENDING;

        holder.upload.setVisibility(uploading ? View.VISIBLE : View.GONE);
        holder.play.setVisibility(uploading ? View.GONE : View.VISIBLE);

        // 动态设置下载图标的显示/隐藏
        holder.download.setVisibility(uploading ? View.GONE : View.VISIBLE);

        if (uploading) {
            // Clamped to 0..100, so for example 130 shows as 100 and -5 as 0.
            int safeProgress = Math.max(0, Math.min(100, progress));
            holder.uploadProgress.setProgress(safeProgress);
            holder.uploadText.setText(String.format(Locale.getDefault(), "上传中 %d%%", safeProgress));
        }

        // 设置下载按钮点击事件
        holder.download.setOnClickListener(v -> {
            // 执行下载操作
            download(content);
        });
    }

    private void download(ChatVideoMessage content) {
        String videoUrl = content.getVideoUrl();
        // A null or empty URL gives a toast instead of a download.
        if (!TextUtils.isEmpty(videoUrl)) {
            // 显示下载开始提示
            ToastUtils.showShort("开始下载视频");
            VideoDownloader.getInstance().downloadVideo(videoUrl, new VideoDownloader.DownloadListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(String path) {
                    // 下载成功提示
                    ToastUtils.showShort("视频已保存到相册");
                }

                @Override
                public void onFailed(String error) {
                    // 显示下载失败信息
                    ToastUtils.showShort(error);
                }
            });
        } else {
            ToastUtils.showShort("视频地址为空");
        }
    }

    @Override
    public Spannable getContentSummary(ChatVideoMessage content) {
        return new SpannableString("[视频]");
    }

    @Override
    public void onItemClick(View view, int position, ChatVideoMessage content, UIMessage message) {
        // An empty URL stops here with a toast and nothing is played.
        if (TextUtils.isEmpty(content.getVideoUrl())) {
            ToastUtils.showShort("视频地址异常");
            return;
        }
        VideoBean videoBean = new VideoBean();
        videoBean.setName(TextUtils.isEmpty(content.getName()) ? "聊天视频" : content.getName());
        // Duration is passed as whole seconds in text form, e.g. 75 becomes "75".
        videoBean.setDuration(String.valueOf(content.getDuration()));
        videoBean.setResult(content.getVideoUrl());
        // The remote URL fills both result and local_url, and the thumbnail fills both cover
        // fields.
        videoBean.setLocal_url(content.getVideoUrl());
        videoBean.setResult_cover(content.getThumbUrl());
        videoBean.setLocal_cover(content.getThumbUrl());
        ShortVideoActivity.playVideo(view.getContext(), videoBean);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_video_message, group, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    private String formatDuration(int seconds) {
        int safeSeconds = Math.max(0, seconds);
        // Minutes and seconds, each at least two digits: 75 gives 01:15, a negative value shows
        // 00:00, and 6000 gives 100:00.
        return String.format(Locale.getDefault(), "%02d:%02d", safeSeconds / 60, safeSeconds % 60);
    }

    /**
     * Holds the view lookups done once per inflated row, so bindView avoids findViewById on every
     * bind.
     */
    private static class ViewHolder {
        final ImageView thumb;
        final ImageView play;
        final ImageView download;
        final TextView duration;
        final LinearLayout upload;
        final ProgressBar uploadProgress;
        final TextView uploadText;

        ViewHolder(View view) {
            thumb = view.findViewById(R.id.iv_video_thumb);
            play = view.findViewById(R.id.iv_video_play);
            download = view.findViewById(R.id.iv_video_download);
            duration = view.findViewById(R.id.tv_video_duration);
            upload = view.findViewById(R.id.ll_video_upload_progress);
            uploadProgress = view.findViewById(R.id.pb_video_upload);
            uploadText = view.findViewById(R.id.tv_video_upload_progress);
        }
    }
}
