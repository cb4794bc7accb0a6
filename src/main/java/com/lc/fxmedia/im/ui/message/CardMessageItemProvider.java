/*
 * Displays CardMessage items, choosing between two kinds by the type field: "0" is a personal card
 * and any other value is an article account. newView inflates the row and tags it with a
 * ViewHolder, and bindView reads that holder back to show the avatar, name and a title for the
 * kind. The same type test also picks the conversation-list summary and the screen a tap opens.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleIntroductionActivity;
import com.lc.fxmedia.im.IMController;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CardMessage.class, showReadState = true)
public class CardMessageItemProvider extends IContainerItemProvider.MessageProvider<CardMessage>
{

    /**
     * Caches the row's child views so bindView avoids repeated lookups; newView fills it and
     * stores it as the row's tag.
     */
    private static class ViewHolder
    {
        TextView tvName;
        TextView tvFxId;
        TextView card_title;
        RoundedImageView riv;
    }

    @Override
    public void bindView(View v, int position, CardMessage data, UIMessage msg)
    {
        ViewHolder holder = (ViewHolder) v.getTag();
        // TextUtils.isEmpty covers both null and "", so either one shows the placeholder image
        // instead of loading anything.
        if (TextUtils.isEmpty(data.getAvatar()))
        {
            holder.riv.setImageResource(R.mipmap.image_holder);
        }
        else
        {
            // Clears the image first so a reused row does not keep showing the previous card's
            // avatar while Glide loads the new one.
            holder.riv.setImageDrawable(null);
            GlideLoader.getInstance().get(data.getAvatar(), holder.riv);
        }
        holder.tvName.setText(data.getName());

        // Only the exact string "0" counts as a personal card; any other value, including "", is
        // titled as an article account.
        if(data.getType().equals("0")){
            holder.card_title.setText("个人名片");
        }else{
            holder.card_title.setText("方信文章号");
        }
    }

    @Override
    public Spannable getContentSummary(CardMessage data)
    {
        // Uses the same "0" test as bindView, so the summary always matches the card's title.
        if(data.getType().equals("0")){
            return new SpannableString("[名片消息]");
        }else{
            return new SpannableString("[方信文章号]");
        }
    }

    @Override
    public void onItemClick(View view, int position, CardMessage content,
                            UIMessage message)
    {
        // Personal cards open the friend profile for the card's id; every other type opens the
        // article introduction for the same id.
        if(content.getType().equals("0")){
            IMController.goFriendInfo(view.getContext(), content.getId(),"4");
        }else{
            ArticleIntroductionActivity.launchActivity(view.getContext(), content.getId());
        }
    }

    @Override
    public View newView(Context context, ViewGroup parent)
    {
        // attachToRoot is false so the conversation container adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_message, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.riv = v.findViewById(R.id.riv);
        holder.tvName = v.findViewById(R.id.tv_name);
        holder.tvFxId = v.findViewById(R.id.tv_fx_id);
        holder.card_title = v.findViewById(R.id.card_title);
        // The tag is the only link bindView has to this holder when the row is reused.
        v.setTag(holder);
        return v;
    }

}
