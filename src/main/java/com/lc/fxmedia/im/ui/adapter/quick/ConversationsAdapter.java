/*
 * Binds IM conversations into rows showing each conversation's title and its portrait image loaded
 * by URL through GlideLoader. The image is not cleared or given a placeholder first, so what shows
 * for an empty portrait URL depends on GlideLoader.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationsAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConversationsAdapter(List<Conversation> dataList) {
        super(R.layout.item_conversations, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, Conversation item) {
        adapterHelper.setText(R.id.tv_name, item.getConversationTitle());
        RoundedImageView imageView = adapterHelper.getView(R.id.riv);
        GlideLoader.getInstance().get(item.getPortraitUrl(), imageView);
    }
}
