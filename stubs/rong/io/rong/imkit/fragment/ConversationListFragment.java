// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.Views;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The list of conversations (top ones first, then the latest first) with picture, title, last
 * message, time and unread count. Which types it lists comes from the query names of the uri
 * given to setUri; a click goes to the app's ConversationListBehaviorListener first.
 */
public class ConversationListFragment extends StoreListeningFragment {
    private Uri uri;
    private final List<UIConversation> items = new ArrayList<>();
    private ListView listView;
    private TextView emptyView;
    private Adapter adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    private Conversation.ConversationType[] types() {
        List<Conversation.ConversationType> list = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                // Any value of a type's query parameter puts that type in the list, and each
                // conversation gets its own row. In the library, the value "true" folds that
                // type's conversations into one aggregated row, and "false" lists them one by one.
                if (uri.getQueryParameter(type.getName()) != null) {
                    list.add(type);
                }
            }
        }
        if (list.isEmpty()) {
            list.add(Conversation.ConversationType.PRIVATE);
            list.add(Conversation.ConversationType.GROUP);
        }
        return list.toArray(new Conversation.ConversationType[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        adapter = new Adapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(view, items.get(position)));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            longPress(view, items.get(position));
            return true;
        });
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无会话");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Views.dp(context, 120), Gravity.TOP));
        return root;
    }

    @Override
    public void onStoreChanged(Conversation.ConversationType type, String targetId) {
        reload();
    }

    @Override
    public void onInfoChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(Event.QuitGroupEvent event) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.GROUP, event.getGroupId(), null);
    }

    public void onEvent(Event.ConversationTopEvent event) {
        reload();
    }

    public void onEvent(Event.ConversationNotificationEvent event) {
        reload();
    }

    @Override
    void reload() {
        if (adapter == null) {
            return;
        }
        items.clear();
        for (Conversation c : RongIMClient.getInstance().getConversationListNow(types())) {
            items.add(new UIConversation(c));
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(View view, UIConversation conversation) {
        RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
        if (l != null && l.onConversationClick(view.getContext(), view, conversation)) {
            return;
        }
        Context context = view.getContext();
        Uri target = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(conversation.getConversationType().getName())
                .appendQueryParameter("targetId", conversation.getConversationTargetId())
                .appendQueryParameter("title", conversation.getUIConversationTitle()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, target);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    private void longPress(View view, final UIConversation conversation) {
        RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
        if (l != null && l.onConversationLongClick(view.getContext(), view, conversation)) {
            return;
        }
        final Conversation.ConversationType type = conversation.getConversationType();
        final String targetId = conversation.getConversationTargetId();
        final boolean top = conversation.isTop();
        new AlertDialog.Builder(view.getContext())
                .setTitle(conversation.getUIConversationTitle())
                .setItems(new String[]{top ? "取消置顶" : "置顶聊天", "删除会话"}, (dialog, which) -> {
                    if (which == 0) {
                        RongIMClient.getInstance().setConversationToTop(type, targetId, !top, null);
                    } else {
                        RongIMClient.getInstance().removeConversation(type, targetId, null);
                    }
                })
                .show();
    }

    private void portraitClick(View view, UIConversation conversation) {
        RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
        if (l != null && l.onConversationPortraitClick(view.getContext(), conversation.getConversationType(),
                conversation.getConversationTargetId())) {
            return;
        }
        open(view, conversation);
    }

    private static CharSequence time(long when) {
        if (when <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        boolean today = DateFormat.format("yyyyMMdd", when).equals(DateFormat.format("yyyyMMdd", now));
        return DateFormat.format(today ? "HH:mm" : "MM-dd", when);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Holder h;
            if (convertView == null) {
                h = new Holder();
                int p = Views.dp(context, 12);
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(p, p, p, p);
                FrameLayout portraitBox = new FrameLayout(context);
                h.portrait = new AsyncImageView(context);
                h.portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
                h.portrait.setBackgroundColor(Color.LTGRAY);
                portraitBox.addView(h.portrait, new FrameLayout.LayoutParams(Views.dp(context, 48), Views.dp(context, 48)));
                h.unread = new TextView(context);
                h.unread.setTextColor(Color.WHITE);
                h.unread.setTextSize(10);
                h.unread.setGravity(Gravity.CENTER);
                h.unread.setMinWidth(Views.dp(context, 18));
                GradientDrawable badge = new GradientDrawable();
                badge.setColor(Color.RED);
                badge.setCornerRadius(Views.dp(context, 9));
                h.unread.setBackground(badge);
                portraitBox.addView(h.unread, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        Views.dp(context, 18), Gravity.TOP | Gravity.END));
                row.addView(portraitBox, new LinearLayout.LayoutParams(Views.dp(context, 54), Views.dp(context, 54)));
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding(p, 0, 0, 0);
                LinearLayout top = new LinearLayout(context);
                top.setOrientation(LinearLayout.HORIZONTAL);
                h.title = new TextView(context);
                h.title.setTextSize(16);
                h.title.setTextColor(Color.BLACK);
                h.title.setSingleLine(true);
                top.addView(h.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                h.time = new TextView(context);
                h.time.setTextSize(12);
                h.time.setTextColor(Color.GRAY);
                top.addView(h.time);
                texts.addView(top);
                h.summary = new TextView(context);
                h.summary.setTextSize(13);
                h.summary.setTextColor(Color.GRAY);
                h.summary.setSingleLine(true);
                texts.addView(h.summary);
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.setTag(h);
                convertView = row;
            } else {
                h = (Holder) convertView.getTag();
            }
            final UIConversation c = items.get(position);
            convertView.setBackgroundColor(c.isTop() ? Color.parseColor("#F2F2F2") : Color.WHITE);
            h.title.setText(c.getUIConversationTitle());
            h.summary.setText(c.getConversationContent(context));
            h.time.setText(time(c.getUIConversationTime()));
            int unread = c.getUnReadMessageCount();
            h.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            h.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            h.portrait.setImageDrawable(null);
            h.portrait.setAvatar(c.getIconUrl(), 0);
            h.portrait.setOnClickListener(v -> portraitClick(v, c));
            h.portrait.setOnLongClickListener(v -> {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                return l != null && l.onConversationPortraitLongClick(v.getContext(), c.getConversationType(), c.getConversationTargetId());
            });
            return convertView;
        }
    }

    private static final class Holder {
        AsyncImageView portrait;
        TextView unread;
        TextView title;
        TextView time;
        TextView summary;
    }
}
