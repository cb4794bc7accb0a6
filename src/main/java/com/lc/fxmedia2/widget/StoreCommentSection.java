/*
 * Shows a store's comment thread with one level of nested replies, lets the signed-in member post,
 * reply to and delete comments, and keeps the input field above the soft keyboard. bindStore
 * inflates the layout and wires listeners once, then calls load, which fetches the list and hands
 * it to the outer adapter. Each outer row builds its own reply adapter from that comment's
 * children. Posting, replying and deleting share replyParentId and the input field, and each
 * successful post or delete reloads the whole list.
 */
package com.lc.fxmedia2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.StoreReplyListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.miretix.utils.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class StoreCommentSection extends LinearLayout {
    /**
     * replyParentId is zero for a top-level comment; reply sets it to the tapped comment's id and
     * a successful publish resets it to zero.
     */
    private int storeId, replyParentId;
    private RecyclerView list;
    private EditText input;
    private TextView empty;
    private View keyboardSpacer;
    private CommentAdapter adapter;
    /**
     * Set only by a successful publish and cleared by the next successful load, so only the load
     * after posting scrolls the section into view.
     */
    private boolean scrollAfterLoad;

    public StoreCommentSection(Context context) {
        super(context);
    }

    public StoreCommentSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * adapter doubles as the already-set-up flag, so a repeated call only changes the store id and
     * reloads, reusing the inflated views and listeners.
     */
    public void bindStore(int id) {
        storeId = id;
        if (adapter == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_store_comments, this, true);
            list = findViewById(R.id.rv_comments);
            input = findViewById(R.id.et_comment);
            empty = findViewById(R.id.tv_empty_comments);
            keyboardSpacer = findViewById(R.id.view_keyboard_spacer);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // With nested scrolling off, the list leaves scrolling to an enclosing ScrollView.
            list.setNestedScrollingEnabled(false);
            adapter = new CommentAdapter();
            list.setAdapter(adapter);
            findViewById(R.id.tv_send_comment).setOnClickListener(v -> publish());
            // Delayed so scrolling happens after the keyboard and spacer have had time to change.
            // Taps also trigger it because tapping an already focused field brings no focus
            // change.
            input.setOnFocusChangeListener((v, h) -> { if (h) postDelayed(this::positionInputForKeyboard, 550); });
            input.setOnClickListener(v -> postDelayed(this::positionInputForKeyboard, 550));
            // Keyboard height is the root view height minus the bottom of the visible frame;
            // anything under 15% of the root height counts as no keyboard. Example: root 2000 px
            // with visible bottom 1200 gives 800, which is at least 300, so at density 3 the
            // spacer becomes 800 − 180 = 620 px. With visible bottom 1900 it is 100, which is
            // under 300, so the spacer becomes 0.
            getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                int screenH = getRootView().getHeight();
                int kb = Math.max(0, screenH - r.bottom);
                if (kb < screenH * 0.15F) kb = 0;
                int h = Math.max(0, kb - (int) (60 * getResources().getDisplayMetrics().density + 0.5F));
                // Only resizes when the height differs, so each pass this listener sees does not
                // request another layout.
                if (keyboardSpacer.getLayoutParams().height != h) {
                    keyboardSpacer.getLayoutParams().height = h;
                    keyboardSpacer.requestLayout();
                }
            });
        }
        load();
    }

    private void load() {
        ApiRequest.getStoreReplyList(storeId, new ApiRequest.Callback<StoreReplyListBean>() {
            public void onSuccess(String json, StoreReplyListBean d) {
                // A null response, data or list all become an empty list, so the empty label
                // shows.
                List<StoreReplyListBean.Reply> data = d != null && d.data != null && d.data.list != null ? d.data.list : new ArrayList<>();
                adapter.setData(data);
                empty.setVisibility(data.isEmpty() ? VISIBLE : GONE);
                if (scrollAfterLoad) {
                    scrollAfterLoad = false;
                    postDelayed(StoreCommentSection.this::scrollToBottom, 120);
                }
            }

            public void onError(Call c, Exception e) {
                // A failed load looks the same as having no comments.
                adapter.setData(new ArrayList<>());
                empty.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Walks up the parents to the nearest ScrollView and scrolls it; without one, ancestors are
     * asked to bring the whole section on screen.
     */
    private void scrollToBottom() {
        View parent = this;
        while (parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
            if (parent instanceof ScrollView) {
                ((ScrollView) parent).smoothScrollTo(0, Math.max(0, getBottom()));
                return;
            }
        }
        requestRectangleOnScreen(new Rect(0, 0, getWidth(), getHeight()), true);
    }

    private void positionInputForKeyboard() {
        // Focus may have moved away during the delay, in which case nothing scrolls.
        if (!input.hasFocus()) return;
        scrollToBottom();
        input.requestRectangleOnScreen(new Rect(0, 0, input.getWidth(), input.getHeight()), true);
    }

    private void publish() {
        // Trimmed so input made only of whitespace is rejected.
        String c = input.getText().toString().trim();
        if (TextUtils.isEmpty(c)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }

        // A replyParentId of zero posts a top-level comment, otherwise a reply to that comment.
        ApiRequest.addStoreReply(storeId, c, replyParentId, new ApiRequest.Callback<HashMap>() {
            public void onSuccess(String json, HashMap d) {
                input.setText("");
                // Returns to top-level mode and restores the default hint once the post succeeds.
                replyParentId = 0;
                input.setHint("请输入评论内容");
                ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
                // Set before load so that load's success callback scrolls to the new comment.
                scrollAfterLoad = true;
                load();
            }

            public void onError(Call c, Exception e) {
                ToastUtils.showShort("评论发布失败");
            }
        });
    }

    /**
     * Compares the author with the stored member id. A member_id of zero never matches, so
     * comments without an author never show delete.
     */
    private boolean mine(StoreReplyListBean.Reply r) {
        return r.member_id != 0 && r.member_id == BaseUtil.parseInt(BaseApplication.basePreferences.readMemberId());
    }

    private void bind(ImageView a, TextView n, StoreReplyListBean.Member m) {
        // Falls back to a fixed name when the member or its nickname is missing.
        n.setText(m != null && !TextUtils.isEmpty(m.nickname) ? m.nickname : "匿名用户");
        Glide.with(a.getContext()).load(m == null ? null : m.avatar).into(a);
    }

    private void reply(StoreReplyListBean.Reply r) {
        // Tapping a nested reply makes that reply the parent as well, not its top-level comment.
        replyParentId = r.id;
        input.setHint("回复：" + (r.member == null ? "" : r.member.nickname));
        input.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    private void remove(int id) {
        ApiRequest.deleteStoreReply(id, new ApiRequest.Callback<HashMap>() {
            public void onSuccess(String json, HashMap data) {
                load();
            }

            // A failed delete leaves the shown list unchanged.
            public void onError(Call call, Exception e) {
            }
        });
    }

    private class CommentAdapter extends RecyclerView.Adapter<Holder> {
        List<StoreReplyListBean.Reply> items = new ArrayList<>();

        public int getItemCount() {
            return items.size();
        }

        public void onBindViewHolder(Holder holder, int i) {
            holder.bind(items.get(i));
        }

        public Holder onCreateViewHolder(ViewGroup p, int t) {
            return new Holder(LayoutInflater.from(p.getContext()).inflate(R.layout.item_store_comment_outer, p, false));
        }

        /**
         * Copies the entries into its own list and redraws every row.
         */
        void setData(List<StoreReplyListBean.Reply> d) {
            items.clear();
            items.addAll(d);
            notifyDataSetChanged();
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name, content, time, del;
        RecyclerView replies;

        Holder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_avatar);
            name = v.findViewById(R.id.tv_name);
            content = v.findViewById(R.id.tv_content);
            time = v.findViewById(R.id.tv_time);
            del = v.findViewById(R.id.tv_delete);
            replies = v.findViewById(R.id.rv_replies);
            replies.setLayoutManager(new LinearLayoutManager(v.getContext()));
            replies.setNestedScrollingEnabled(false);
        }

        void bind(StoreReplyListBean.Reply r) {
            StoreCommentSection.this.bind(avatar, name, r.member);
            content.setText(r.content);
            time.setText(r.create_time);
            del.setVisibility(mine(r) ? VISIBLE : GONE);
            del.setOnClickListener(v -> remove(r.id));
            itemView.setOnClickListener(v -> reply(r));
            // A new adapter per bind, since each comment has its own children; a null children
            // list shows no replies.
            replies.setAdapter(new ReplyAdapter(r.children));
        }
    }

    private class ReplyAdapter extends RecyclerView.Adapter<ReplyHolder> {
        List<StoreReplyListBean.Reply> items;

        ReplyAdapter(List<StoreReplyListBean.Reply> d) {
            // A null list becomes empty so getItemCount returns zero.
            items = d == null ? new ArrayList<>() : d;
        }

        public int getItemCount() {
            return items.size();
        }

        public void onBindViewHolder(ReplyHolder holder, int i) {
            holder.bind(items.get(i));
        }

        public ReplyHolder onCreateViewHolder(ViewGroup p, int t) {
            return new ReplyHolder(LayoutInflater.from(p.getContext()).inflate(R.layout.item_store_comment_reply, p, false));
        }
    }

    private class ReplyHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name, content, del;

        ReplyHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_avatar);
            name = v.findViewById(R.id.tv_name);
            content = v.findViewById(R.id.tv_content);
            del = v.findViewById(R.id.tv_delete);
        }

        void bind(StoreReplyListBean.Reply r) {
            StoreCommentSection.this.bind(avatar, name, r.member);
            // Prefixes the replied-to member's nickname when present; otherwise only the content
            // shows.
            content.setText(r.reply_member == null || TextUtils.isEmpty(r.reply_member.nickname) ? r.content : "回复 " + r.reply_member.nickname + "：" + r.content);
            del.setVisibility(mine(r) ? VISIBLE : GONE);
            del.setOnClickListener(v -> remove(r.id));
            itemView.setOnClickListener(v -> reply(r));
        }
    }
}
