/*
 * Renders a chat message list where each row shows the sender's avatar, name and text. The first
 * three fields come from the RongCloud user-info cache keyed by sender id. Only TextMessage
 * content is bound; a row holding any other message type keeps whatever its recycled holder last
 * showed. Missing user info falls back to a placeholder avatar and to the raw sender id as the
 * name.
 */
package com.lc.fxmedia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

public class ChatHistoryAdapter extends EAdapter<Message, ChatHistoryAdapter.ViewHolder> {
    public ChatHistoryAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_chat_history));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // Content that is not a TextMessage skips all binding below.
        if (list.get(position).getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) list.get(position).getContent();
            final String userID=list.get(position).getSenderUserId();
            // A blank sender id skips the cache lookup, so the avatar and name fall back below.
            UserInfo userInfo= TextUtils.isEmpty(userID)?null:RongUserInfoManager.getInstance().getUserInfo(userID);
            String remUrl=userInfo==null||userInfo.getPortraitUri()==null?null:userInfo.getPortraitUri().toString();

            if (TextUtils.isEmpty(remUrl)) {
                holder.userAvatar.setImageResource(R.mipmap.image_holder);
            } else {
                // Clearing the drawable first stops a recycled row from showing the previous
                // sender's avatar while Glide loads the new one.
                holder.userAvatar.setImageDrawable(null);
                GlideLoader.getInstance().get(remUrl,holder.userAvatar);
            }
            final String userName = userInfo ==null?null: userInfo.getName();
            // Uses the cached display name if present, otherwise the sender id, which itself may
            // be empty.
            holder.userName.setText(!TextUtils.isEmpty(userName) ? userName : userID);
            holder.contentText.setText(textMessage.getContent());
        }
    }


    /**
     * container and time are looked up but bindView never sets them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout container;
        protected ImageView userAvatar;
        protected TextView userName;
        protected TextView contentText;
        protected TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View contentView) {
            container = (LinearLayout) contentView.findViewById(R.id.container);
            userAvatar = (ImageView) contentView.findViewById(R.id.user_avatar);
            userName = (TextView) contentView.findViewById(R.id.user_name);
            contentText = (TextView) contentView.findViewById(R.id.content_text);
            time = (TextView) contentView.findViewById(R.id.time);
        }
    }
}
