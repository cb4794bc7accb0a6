/*
 * Displays InvitationMessage items in the chat list. newView inflates the invitation layout and
 * caches its views in a ViewHolder on the view's tag. bindView writes the title into the cached
 * TextView, and a tap opens the invitation detail for the message's card id.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = InvitationMessage.class, showReadState = true)
public class InvitationItemProvider extends
        IContainerItemProvider.MessageProvider<InvitationMessage> {

    /**
     * 将请柬标题绑定到消息条目
     */
    @Override
    public void bindView(View v, int position, final InvitationMessage content, UIMessage message) {
        // Depends on the tag set in newView. A view not created there would carry no holder.
        ViewHolder viewHodler = (ViewHolder) v.getTag();
        viewHodler.tv.setText(content.getTitle());
    }

    @Override
    public Spannable getContentSummary(InvitationMessage data) {
        // The conversation-list preview is a fixed label and never includes the title.
        return new SpannableString("[请柬消息]");
    }

    @Override
    public void onItemClick(View view, int position, InvitationMessage content, UIMessage message) {
        IMController.goInvitationDetail(view.getContext(), content.getInvitation_card_id());
    }

    /**
     * 该方法是用来寻找View或者设置初始化布局，可映射xml
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_invitation_message, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rl = v.findViewById(R.id.rl);
        viewHolder.tv = v.findViewById(R.id.tv);
        v.setTag(viewHolder);
        return v;
    }


    /**
     * Kept on the row view's tag so that each bind skips the findViewById lookups.
     */
    private static class ViewHolder {
        public RelativeLayout rl;
        public TextView tv;
    }


}
