/*
 * Draws shared-product messages as a card with a title, a text line and an image loaded by
 * GlideLoader from the message url. It also routes taps: a message with a merge activity attach id
 * opens SpellOrderDetActivity, and any other message opens the goods detail page for its product
 * id. The holder is created in newView and stored as the view's tag for bindView to reuse.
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

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.SpellOrderDetActivity;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 商品消息
 */
@ProviderTag(messageContent = ShareGoodsMessage.class,showReadState = true)
public class ShareGoodsMessageProvider extends IContainerItemProvider.MessageProvider<ShareGoodsMessage> {

    class ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        ImageView iv;
        public ViewHolder(View view) {
            tvTitle = (TextView)view.findViewById(R.id.tv_title);
            tvContent = (TextView)view.findViewById(R.id.tv_content);
            iv = (ImageView)view.findViewById(R.id.iv_image);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated against the list parent without attaching it, so the item takes layout params
        // suited to that parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_share_goods_item,group,false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, ShareGoodsMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder)v.getTag();
        holder.tvTitle.setText(content.getTitle());
        holder.tvContent.setText(content.getContent());
        // The image is loaded on every bind because a recycled view may still show another
        // message's picture.
        GlideLoader.getInstance().get(content.getUrl(),holder.iv);
    }

    @Override
    public Spannable getContentSummary(ShareGoodsMessage data) {
        return new SpannableString("[商品消息]");
    }

    @Override
    public void onItemClick(View view, int position, ShareGoodsMessage content, UIMessage message) {

        // The getter never returns null, so isEmpty cannot throw; an empty id falls through to
        // goods detail.
        if (!content.getMerge_activity_attach_id().isEmpty()) {
            // This static start call takes only the id, with no context from the clicked view.
            SpellOrderDetActivity.start(content.getMerge_activity_attach_id());
        } else {
            GoodDetailsActivity.StartActivity(view.getContext(), content.getId());
        }
    }
}
