// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.Providers;
import io.rong.imkit.widget.provider.Views;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * The rows of a conversation: time, portraits, sender name, send state (progress, failed mark with
 * resend, retry box) around the body its provider draws. Clicks go to the app's
 * ConversationClickListener first, then to the provider.
 */
public class MessageListAdapter extends BaseAdapter {
    /** What a row asks of the conversation screen. */
    public interface RowHost {
        void onResend(UIMessage message);

        boolean isMoreMode();

        void onCheckChanged();
    }

    private static final long TIME_GAP_MS = 5 * 60 * 1000L;
    private final Context context;
    private final List<UIMessage> items = new ArrayList<>();
    private RowHost rowHost;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setRowHost(RowHost rowHost) {
        this.rowHost = rowHost;
    }

    public List<UIMessage> getItems() {
        return items;
    }

    public void setItems(List<UIMessage> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public int findPosition(int messageId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    /** The row's message id; the list also asks for a position it remembered from before a change (none then). */
    @Override
    public long getItemId(int position) {
        return position >= 0 && position < items.size() ? items.get(position).getMessageId() : AdapterView.INVALID_ROW_ID;
    }

    @Override
    public int getViewTypeCount() {
        return Providers.count();
    }

    @Override
    public int getItemViewType(int position) {
        int index = Providers.indexOf(Providers.find(items.get(position).getContent()));
        return Math.max(0, Math.min(index, Providers.count() - 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null || !(view.getTag() instanceof Row) || ((Row) view.getTag()).provider != providerAt(position)) {
            view = newView(context, position, parent);
        }
        bindView(view, position, items.get(position));
        return view;
    }

    private IContainerItemProvider.MessageProvider<?> providerAt(int position) {
        return Providers.find(items.get(position).getContent());
    }

    /** The parts of one row. */
    static final class Row {
        IContainerItemProvider.MessageProvider<?> provider;
        ProviderTag tag;
        TextView time;
        LinearLayout line;
        CheckBox check;
        AsyncImageView leftPortrait;
        AsyncImageView rightPortrait;
        LinearLayout column;
        TextView name;
        LinearLayout bodyLine;
        LinearLayout status;
        ProgressBar progress;
        ImageView warning;
        FrameLayout retryContainer;
        FrameLayout content;
        View body;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        Row row = new Row();
        row.provider = providerAt(position);
        row.tag = Providers.tagOf(row.provider);
        int p = Views.dp(context, 8);
        int portrait = Views.dp(context, 40);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p / 2, p, p / 2);

        row.time = new TextView(context);
        row.time.setId(R.id.rc_time);
        row.time.setTextSize(12);
        row.time.setTextColor(Color.GRAY);
        row.time.setGravity(Gravity.CENTER);
        root.addView(row.time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        row.line = new LinearLayout(context);
        row.line.setOrientation(LinearLayout.HORIZONTAL);
        row.check = new CheckBox(context);
        row.check.setId(R.id.rc_checkbox);
        row.check.setVisibility(View.GONE);
        row.line.addView(row.check);

        row.leftPortrait = new AsyncImageView(context);
        row.leftPortrait.setId(R.id.rc_left_portrait);
        row.leftPortrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.leftPortrait.setBackgroundColor(Color.LTGRAY);
        row.line.addView(row.leftPortrait, new LinearLayout.LayoutParams(portrait, portrait));

        row.column = new LinearLayout(context);
        row.column.setOrientation(LinearLayout.VERTICAL);
        row.column.setPadding(p, 0, p, 0);
        row.name = new TextView(context);
        row.name.setId(R.id.rc_title);
        row.name.setTextSize(12);
        row.name.setTextColor(Color.GRAY);
        row.column.addView(row.name);

        row.bodyLine = new LinearLayout(context);
        row.bodyLine.setOrientation(LinearLayout.HORIZONTAL);
        row.bodyLine.setGravity(Gravity.CENTER_VERTICAL);
        row.status = new LinearLayout(context);
        row.status.setOrientation(LinearLayout.HORIZONTAL);
        row.status.setGravity(Gravity.CENTER_VERTICAL);
        row.progress = new ProgressBar(context);
        row.progress.setId(R.id.rc_progress);
        row.status.addView(row.progress, new LinearLayout.LayoutParams(Views.dp(context, 20), Views.dp(context, 20)));
        row.warning = new ImageView(context);
        row.warning.setId(R.id.rc_warning);
        row.warning.setImageResource(android.R.drawable.stat_notify_error);
        row.status.addView(row.warning, new LinearLayout.LayoutParams(Views.dp(context, 22), Views.dp(context, 22)));
        row.retryContainer = new FrameLayout(context);
        row.retryContainer.setId(R.id.rc_retry_container);
        TextView retry = new TextView(context);
        retry.setId(R.id.rc_retry);
        retry.setText("重发");
        retry.setTextColor(Color.RED);
        retry.setPadding(p / 2, 0, p / 2, 0);
        row.retryContainer.addView(retry);
        row.retryContainer.setVisibility(View.GONE);
        row.status.addView(row.retryContainer);
        row.bodyLine.addView(row.status);
        row.content = new FrameLayout(context);
        row.content.setId(R.id.rc_content);
        row.body = row.provider.newView(context, row.content);
        row.content.addView(row.body);
        row.bodyLine.addView(row.content);
        row.column.addView(row.bodyLine);
        row.line.addView(row.column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        row.rightPortrait = new AsyncImageView(context);
        row.rightPortrait.setId(R.id.rc_right_portrait);
        row.rightPortrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.rightPortrait.setBackgroundColor(Color.LTGRAY);
        row.line.addView(row.rightPortrait, new LinearLayout.LayoutParams(portrait, portrait));
        root.addView(row.line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setTag(row);
        return root;
    }

    protected void bindView(View v, final int position, final UIMessage data) {
        final Row row = (Row) v.getTag();
        final Message message = data.getMessage();
        final boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = row.tag != null && row.tag.centerInHorizontal();
        boolean portraits = !center && (row.tag == null || row.tag.showPortrait());

        long previous = position > 0 ? items.get(position - 1).getSentTime() : 0;
        boolean showTime = position == 0 || message.getSentTime() - previous > TIME_GAP_MS;
        row.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        row.time.setText(formatTime(message.getSentTime()));

        boolean more = rowHost != null && rowHost.isMoreMode();
        row.check.setVisibility(more && !center ? View.VISIBLE : View.GONE);
        row.check.setOnCheckedChangeListener(null);
        row.check.setChecked(data.isChecked());
        row.check.setOnCheckedChangeListener((button, checked) -> {
            data.setChecked(checked);
            if (rowHost != null) {
                rowHost.onCheckChanged();
            }
        });

        final UserInfo sender = senderInfo(message);
        row.leftPortrait.setVisibility(portraits && !sent ? View.VISIBLE : center ? View.GONE : View.INVISIBLE);
        row.rightPortrait.setVisibility(portraits && sent ? View.VISIBLE : center ? View.GONE : View.INVISIBLE);
        AsyncImageView shown = sent ? row.rightPortrait : row.leftPortrait;
        shown.setImageDrawable(null);
        shown.setAvatar(sender.getPortraitUri(), 0);
        View.OnClickListener portraitClick = view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null) {
                l.onUserPortraitClick(view.getContext(), message.getConversationType(), sender, message.getSenderUserId());
            }
        };
        View.OnLongClickListener portraitLongClick = view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            return l != null && l.onUserPortraitLongClick(view.getContext(), message.getConversationType(), sender, message.getSenderUserId());
        };
        shown.setOnClickListener(portraitClick);
        shown.setOnLongClickListener(portraitLongClick);

        boolean showName = !sent && !center && message.getConversationType() == Conversation.ConversationType.GROUP;
        row.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(message.getTargetId(), message.getSenderUserId());
            row.name.setText(member != null && !TextUtils.isEmpty(member.getNickname()) ? member.getNickname() : sender.getName());
        }

        row.line.setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        row.bodyLine.setGravity(Gravity.CENTER_VERTICAL | (center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START));
        row.column.setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        LinearLayout.LayoutParams columnParams = (LinearLayout.LayoutParams) row.column.getLayoutParams();
        columnParams.width = center ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        columnParams.weight = 1;

        Message.SentStatus status = message.getSentStatus();
        row.status.setVisibility(sent && !center ? View.VISIBLE : View.GONE);
        row.progress.setVisibility(sent && status == Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        row.warning.setVisibility(sent && status == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        row.retryContainer.setVisibility(View.GONE);
        row.warning.setOnClickListener(view -> {
            if (rowHost != null) {
                rowHost.onResend(data);
            }
        });

        row.provider.bindMessage(row.body, position, data);
        row.body.setOnClickListener(view -> {
            if (rowHost != null && rowHost.isMoreMode()) {
                row.check.setChecked(!row.check.isChecked());
                return;
            }
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null && l.onMessageClick(view.getContext(), view, message)) {
                return;
            }
            row.provider.clickMessage(view, position, data);
        });
        row.body.setOnLongClickListener(view -> {
            if (rowHost != null && rowHost.isMoreMode()) {
                return true;
            }
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null && l.onMessageLongClick(view.getContext(), view, message)) {
                return true;
            }
            row.provider.longClickMessage(view, position, data);
            return true;
        });
    }

    private static UserInfo senderInfo(Message message) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        return info != null ? info : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
    }

    private CharSequence formatTime(long time) {
        long now = System.currentTimeMillis();
        boolean today = DateFormat.format("yyyyMMdd", time).equals(DateFormat.format("yyyyMMdd", now));
        return DateFormat.format(today ? "HH:mm" : "yyyy-MM-dd HH:mm", time);
    }
}
