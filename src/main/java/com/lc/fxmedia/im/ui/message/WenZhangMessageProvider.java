/*
 * Shows an article message as a centred card with no portrait, made of a cover image and a title.
 * newView inflates and scales the layout and stores a ViewHolder as the tag. bindView reads that
 * holder to fill the card, and getContentSummary gives the conversation-list text. A tap opens the
 * article detail screen with the message's article id.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleFxDetailsActivity;
import com.lc.fxmedia.utils.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 文章消息
 */
@ProviderTag(messageContent = WenZhangMessage.class,showPortrait = false, centerInHorizontal = true,showReadState = true)
public class WenZhangMessageProvider extends IContainerItemProvider.MessageProvider<WenZhangMessage> {


    /**
     * 创建消息条目的 View，未被回收的View会被循环使用。
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_wenzhang_message, null);
        //按比例显示比例
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);


        // The holder is built from the scaled view returned above and set as its tag, which
        // bindView casts back.
        ViewHolder holder = new ViewHolder();
        holder.itemArticaleImg =  view.findViewById(R.id.item_articale_img);
        holder.itemArticaleTitleTv =  view.findViewById(R.id.item_articale_title_tv);
        view.setTag(holder);
        return view;
    }

    /**
     * 绑定 view 与 MessageContent
     */
    @Override
    public void bindView(View view, int i, WenZhangMessage wenzhangMessage, UIMessage message) {
        // The tag set in newView supplies the cached image and title views, so no lookups repeat
        // per bind.
        ViewHolder holder = (ViewHolder) view.getTag();
        // When file is empty no image load is made, and the picture a reused view showed before
        // is cleared.
        if(!TextUtil.isNull(wenzhangMessage.getFile()))
        {
            GlideLoader.getInstance().get(wenzhangMessage.getFile(),holder.itemArticaleImg);
        }
        else
        {
            holder.itemArticaleImg.setImageDrawable(null);
        }
        holder.itemArticaleTitleTv.setText(wenzhangMessage.getTitle());
    }

    /**
     * 设置message 的摘要
     */
    @Override
    public Spannable getContentSummary(WenZhangMessage wenzhangMessage) {
        String str = "文章";
        // Only null falls back to "文章", so an empty title yields an empty summary. Example: title
        // "News" gives "News".
        if (wenzhangMessage.getTitle()!=null ) {
            str = wenzhangMessage.getTitle();
        }
        return new SpannableString(str);
    }

    /**
     * 点击条目打开文章详情
     */
    @Override
    public void onItemClick(View view, int i, WenZhangMessage wenzhangMessage, UIMessage message) {
        // The article id is passed on as it is, with no check for null or empty.
        ArticleFxDetailsActivity.launchActivity(view.getContext(),wenzhangMessage.getArticle_id());
    }


    private static class ViewHolder
    {
        public RoundedImageView itemArticaleImg;
        public TextView itemArticaleTitleTv;
    }
}
