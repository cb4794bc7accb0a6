// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/** A row of the conversation list: the conversation with its title, picture and summary resolved. */
public class UIConversation {
    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    /** Who sent the latest message. */
    public String getConversationSenderId() {
        return conversation.getSenderUserId();
    }

    /** The user's or group's name when known, else the target id. */
    public String getUIConversationTitle() {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (g != null && g.getName() != null) {
                return g.getName();
            }
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (u != null && u.getName() != null) {
                return u.getName();
            }
        }
        return conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
    }

    public Uri getIconUrl() {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            return g == null ? null : g.getPortraitUri();
        }
        UserInfo u = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return u == null ? null : u.getPortraitUri();
    }

    public Spannable getConversationContent(Context context) {
        return io.rong.imkit.widget.provider.Providers.summary(context == null ? RongContext.getInstance() : context,
                conversation.getLatestMessage());
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public boolean isTop() {
        return conversation.isTop();
    }
}
