// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.message.CombineMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.UnknownMessage;

/** Rows drawn as one grey centred line of text. */
public abstract class NoticeMessageItemProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {
    abstract String text(K content);

    @Override
    public View newView(Context context, ViewGroup group) {
        return Views.notice(context);
    }

    @Override
    public void bindView(View v, int position, K content, UIMessage message) {
        ((TextView) v).setText(text(content));
    }

    @Override
    public Spannable getContentSummary(K data) {
        return new SpannableString(text(data));
    }

    /** "operator message targets", e.g. "张三 添加群成员 李四、王五". */
    @ProviderTag(messageContent = GroupNotificationMessage.class, showPortrait = false, centerInHorizontal = true)
    public static class Group extends NoticeMessageItemProvider<GroupNotificationMessage> {
        @Override
        String text(GroupNotificationMessage content) {
            // The kit words each group operation, such as add, kick, quit and rename, from its own
            // strings; this stub only joins the operator's nickname, the message text and the
            // target names.
            String operator = "";
            String targets = "";
            try {
                JSONObject data = new JSONObject(content.getData());
                operator = data.optString("operatorNickname");
                JSONArray names = data.optJSONArray("targetUserDisplayNames");
                if (names != null) {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < names.length(); i++) {
                        if (b.length() > 0) {
                            b.append("、");
                        }
                        b.append(names.optString(i));
                    }
                    targets = b.toString();
                }
            } catch (Exception ignored) {
            }
            String msg = content.getMessage() == null ? "" : content.getMessage().trim();
            return (operator + " " + msg + " " + targets).trim();
        }
    }

    /** "你撤回了一条消息" or "<name> 撤回了一条消息". */
    @ProviderTag(messageContent = RecallNotificationMessage.class, showPortrait = false, centerInHorizontal = true)
    public static class Recall extends NoticeMessageItemProvider<RecallNotificationMessage> {
        @Override
        String text(RecallNotificationMessage content) {
            String operator = content.getOperatorId();
            if (operator != null && operator.equals(RongIMClient.getInstance().getCurrentUserId())) {
                return "你撤回了一条消息";
            }
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(operator);
            String name = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : operator;
            return name + " 撤回了一条消息";
        }
    }

    /** Kinds this stand-in shows by a label only. */
    public abstract static class Label<K extends MessageContent> extends NoticeMessageItemProvider<K> {
        @ProviderTag(messageContent = RichContentMessage.class)
        public static class Rich extends Label<RichContentMessage> {
            @Override
            String text(RichContentMessage content) {
                // In the kit a rich-content row shows its title, summary and picture; this stub
                // shows only a label and the title.
                return "[链接] " + (content.getTitle() == null ? "" : content.getTitle());
            }
        }

        @ProviderTag(messageContent = CombineMessage.class)
        public static class Combine extends Label<CombineMessage> {
            @Override
            String text(CombineMessage content) {
                return "[聊天记录] " + content.getTitle();
            }
        }

        @ProviderTag(messageContent = CallSTerminateMessage.class, showPortrait = false, centerInHorizontal = true)
        public static class Call extends Label<CallSTerminateMessage> {
            @Override
            String text(CallSTerminateMessage content) {
                // The kit's call row states how the call ended and how long it lasted; this stub
                // shows a fixed label.
                return "[通话]";
            }
        }

        @ProviderTag(messageContent = RealTimeLocationStartMessage.class, showPortrait = false, centerInHorizontal = true)
        public static class LiveLocation extends Label<RealTimeLocationStartMessage> {
            @Override
            String text(RealTimeLocationStartMessage content) {
                return "[位置共享]";
            }
        }

        @ProviderTag(messageContent = UnknownMessage.class, showPortrait = false, centerInHorizontal = true)
        public static class Unknown extends Label<UnknownMessage> {
            @Override
            String text(UnknownMessage content) {
                return "[当前版本暂不支持查看此消息]";
            }
        }
    }
}
