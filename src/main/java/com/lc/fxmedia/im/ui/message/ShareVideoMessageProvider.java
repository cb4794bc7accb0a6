/*
 * Shows a shared video message as a card with a fixed title, the video name and its cover image,
 * and opens the short-video player on tap. bindView and onItemClick each use Gson to parse the
 * message's stored JSON text into a VideoBean. bindView keeps its result in the videoBean field,
 * which every bind overwrites. The click handler parses its own copy instead.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.video.ShortVideoActivity;
import com.lc.fxmedia.im.ui.activity.video.VideoBean;
import com.miretix.utils.BaseUtil;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ShareVideoMessage.class, showReadState = true)
public class ShareVideoMessageProvider extends IContainerItemProvider.MessageProvider<ShareVideoMessage> {

    /**
     * Holds the bean of whichever row was bound most recently. It is replaced on every bindView
     * call and shared by all rows this provider draws.
     */
    VideoBean videoBean;

    @Override
    public void bindView(View view, int i, ShareVideoMessage shareVideoMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Gson returns null for null or empty text, and the null check below covers that case.
        videoBean = new Gson().fromJson(shareVideoMessage.getVideoBeanJsonStr(), VideoBean.class);
        String title = "视频分享";
        holder.tvTitle.setText(title);
        // Cleared first, so a recycled row without a cover does not keep the previous picture.
        holder.iv.setImageDrawable(null);
        // With no bean, the row shows an empty content line and no cover, and the method returns
        // before reading a name or cover.
        if (videoBean == null) {
            holder.tvContent.setText("");
            return;
        }
        holder.tvContent.setText(videoBean.getName());
        if (!BaseUtil.isEmpty(videoBean.getResult_cover())) {
            GlideLoader.getInstance().get(videoBean.getResult_cover(), holder.iv);
        }
    }

    /**
     * 消息Item在会话列表最后一条消息处显示的内容
     */
    @Override
    public Spannable getContentSummary(ShareVideoMessage shareVideoMessage) {

        // Every video share gets this same fixed label, whatever the video is.
        return new SpannableString("视频分享");

    }

    /**
     * 消息Item的点击事件
     */
    @Override
    public void onItemClick(View view, int i, ShareVideoMessage shareVideoMessage, UIMessage uiMessage) {

        // Parses fresh from this message, so the click plays this row's video, not the one bound
        // last. A message without a video opens nothing.
        VideoBean bean = new Gson().fromJson(shareVideoMessage.getVideoBeanJsonStr(), VideoBean.class);
        if (bean == null) {
            return;
        }
        ShortVideoActivity.playVideo(view.getContext(), bean);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_share_goods_item,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * Keeps the title, content and image views, found once for each row and reused through the tag
     * set in newView.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView iv;

        public ViewHolder(View itemView) {
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            iv = itemView.findViewById(R.id.iv_image);
        }
    }
}
