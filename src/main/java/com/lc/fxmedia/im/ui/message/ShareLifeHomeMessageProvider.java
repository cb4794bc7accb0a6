/*
 * Renders a shared life-home package message as a chat card and, on tap, opens that package's
 * detail screen. The chat kit creates each row with newView, which inflates the card and stores a
 * ViewHolder in the view's tag. bindView reads that tag back to fill the title, content and
 * picture, so a row must come from newView before bindView sees it. getContentSummary gives a
 * fixed label for the conversation list. onItemClick rebuilds a package entity from the message
 * fields and passes it to the detail activity.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.LifeHomePackageDetailActivity;
import com.lc.fxmedia.activity.LifeHomePackageEntity;
import com.miretix.utils.BaseUtil;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 生活之家分享消息的显示
 */
@ProviderTag(messageContent = ShareLifeHomeMessage.class, showReadState = true)
public class ShareLifeHomeMessageProvider extends IContainerItemProvider.MessageProvider<ShareLifeHomeMessage> {

    /**
     * 显示Item内容
     */
    @Override
    public void bindView(View view, int i, ShareLifeHomeMessage shareLifeHomeMessage, UIMessage uiMessage) {
        // Reads back the holder that newView stored in the tag, so no view lookup runs on each
        // bind.
        ViewHolder holder = (ViewHolder) view.getTag();
        String title = shareLifeHomeMessage.getTitle();
        holder.tvTitle.setText(title);
        holder.tvContent.setText(shareLifeHomeMessage.getContent());
        // No image load is started when the url is empty, and the picture a reused view showed
        // before is cleared.
        holder.iv.setImageDrawable(null);
        if (!BaseUtil.isEmpty(shareLifeHomeMessage.getUrl())) {
            GlideLoader.getInstance().get(shareLifeHomeMessage.getUrl(), holder.iv);
        }
    }

    /**
     * 消息Item在会话列表最后一条消息处显示的内容
     */
    @Override
    public Spannable getContentSummary(ShareLifeHomeMessage shareLifeHomeMessage) {
        // Every message returns this same label, whatever its fields hold.
        return new SpannableString("[生活之家分享]");
    }

    /**
     * 消息Item的点击事件
     */
    @Override
    public void onItemClick(View view, int i, ShareLifeHomeMessage shareLifeHomeMessage, UIMessage uiMessage) {
        Context context = view.getContext();
        LifeHomePackageEntity packageEntity = new LifeHomePackageEntity();
        // Goods, activity and store ids travel in the message as strings, and BaseUtil.parseInt
        // turns them into ints before the entity takes them.
        packageEntity.setId(BaseUtil.parseInt(shareLifeHomeMessage.getGoods_id()));
        packageEntity.setActivityId(BaseUtil.parseInt(shareLifeHomeMessage.getActivity_id()));
        packageEntity.setStoreId(BaseUtil.parseInt(shareLifeHomeMessage.getStore_id()));
        packageEntity.setName(shareLifeHomeMessage.getTitle());
        packageEntity.setImgUrl(shareLifeHomeMessage.getUrl());
        packageEntity.setTag(shareLifeHomeMessage.getTag());
        // Price starts at 0 and keeps that value when parsing throws. A null price raises
        // NullPointerException and text such as "abc" raises NumberFormatException, and both are
        // caught, while "19.9" yields 19.9.
        double price = 0;
        try {
            price = Double.parseDouble(shareLifeHomeMessage.getPrice());
        } catch (Exception e) {
        }
        packageEntity.setPrice(price);

        Intent intent = new Intent(context, LifeHomePackageDetailActivity.class);
        intent.putExtra("extra_package", packageEntity);
        // Always sets this flag, so the detail screen knows it was opened from a share.
        intent.putExtra("extra_from_share", true);
        // The sharer's member id is added only when it is non-empty, so for an empty or null id
        // the intent carries no extra_share_member_id at all.
        if(!TextUtils.isEmpty(shareLifeHomeMessage.getShare_member_id())){
            intent.putExtra("extra_share_member_id", shareLifeHomeMessage.getShare_member_id());
        }
        context.startActivity(intent);
    }

    /**
     * 创建View
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_share_goods_item,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * Keeps the three card views that are found once for each inflated row, using the ids in the
     * card layout.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView iv;

        ViewHolder(View itemView) {
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            iv = itemView.findViewById(R.id.iv_image);
        }
    }
}
