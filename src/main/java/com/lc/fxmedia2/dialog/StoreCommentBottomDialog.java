/*
 * A bottom-sheet dialog that lists a store's comments with their nested replies and lets the user
 * post, reply to and delete comments through ApiRequest. onCreate inflates the layout, sets up the
 * outer list and fetches comments. show then sizes the sheet to 70% of the screen height and
 * expands it. Clicking a comment or reply stores its id in replyParentId, which the next publish
 * sends as the parent and resets to 0 on success. A successful post or delete reloads the whole
 * list, and each comment row gets a fresh ReplyAdapter for its children.
 */
package com.lc.fxmedia2.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 店铺评论底部弹窗。
 */
public class StoreCommentBottomDialog extends BottomSheetDialog {

    /**
     * Fixed for the dialog's lifetime. loadComments sends it unchecked, while publish rejects
     * values of 0 or less.
     */
    private final int storeId;
    private RecyclerView recyclerView;
    private EditText input;
    private TextView emptyView;
    private CommentAdapter adapter;
    /**
     * Starts at 0 and returns to 0 after a successful publish. replyTo sets it, and every publish
     * request sends its current value.
     */
    private int replyParentId;

    /**
     * 创建弹窗。
     *
     * @param context 当前上下文。
     * @param storeId 店铺 ID。
     */
    public StoreCommentBottomDialog(@NonNull Context context, int storeId) {
        super(context);
        this.storeId = storeId;
    }

    /**
     * 初始化弹窗内容和交互。
     *
     * @param savedInstanceState Dialog 保存状态。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout params are dropped; the window layout
        // below sets width and height instead.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_store_comment, null, false);
        setContentView(content);

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        recyclerView = content.findViewById(R.id.rv_comments);
        input = content.findViewById(R.id.et_comment);
        emptyView = content.findViewById(R.id.tv_empty_comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);

        content.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.tv_send_comment).setOnClickListener(v -> publish());
        // On focus the keyboard is forced visible while keeping resize mode, so the content
        // shrinks above the keyboard instead of being covered.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        // Called last because both response callbacks touch adapter and emptyView, which are
        // created above.
        loadComments();
    }

    /**
     * 显示弹窗，高度设为屏幕的 70% 并直接展开。
     */
    @Override
    public void show() {
        super.show();
        // Looked up after super.show, because onCreate runs during the first show and the sheet
        // container exists only once content is installed.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        // For example, a display 2000 pixels tall gives a 1400-pixel sheet. The peek height is set
        // to the same value and collapsing is skipped, so the sheet never rests at a shorter
        // height.
        int sheetHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = sheetHeight;
        bottomSheet.setLayoutParams(layoutParams);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(sheetHeight);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 获取店铺评论列表。
     */
    private void loadComments() {
        ApiRequest.getStoreReplyList(storeId, new ApiRequest.Callback<StoreReplyListBean>() {
            @Override
            public void onSuccess(String result, StoreReplyListBean bean) {
                if (adapter == null) {
                    return;
                }
                // A missing body, data object or list is treated as an empty list, which also
                // reveals the empty-state text.
                List<StoreReplyListBean.Reply> list = bean != null && bean.data != null && bean.data.list != null
                        ? bean.data.list
                        : new ArrayList<>();
                adapter.setData(list);
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load clears the list and shows the empty text, so comments from an
                // earlier load are not left on screen.
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 调用接口发布评论或回复。
     */
    private void publish() {
        // A store id of 0 or less stops here with a toast, before any text check or request.
        if (storeId <= 0) {
            ToastUtils.showShort("店铺信息异常");
            return;
        }

        // Trimmed, so input made only of whitespace counts as empty and is refused.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }

        // replyParentId is read when the request is built; a replyTo click made while the request
        // is in flight does not change this post.
        ApiRequest.addStoreReply(storeId, content, replyParentId, new ApiRequest.Callback<HashMap>() {
            @Override
            public void onSuccess(String result, HashMap bean) {
                // On success the text is cleared, the input returns to top-level mode with its
                // default hint, and the keyboard is hidden. The list is then reloaded so the new
                // entry appears.
                input.setText("");
                replyParentId = 0;
                input.setHint("请输入评论内容");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                loadComments();
                ToastUtils.showShort("评论发布成功");
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort("评论发布失败");
            }
        });
    }

    /**
     * 切换为回复某条评论的输入状态。
     *
     * @param item 被回复的评论。
     */
    private void replyTo(StoreReplyListBean.Reply item) {
        // Called by both comment and reply rows, so a reply can target either a top-level comment
        // or another reply.
        replyParentId = item.id;
        String name = item.member == null ? "" : item.member.nickname;
        // The hint names the author being answered, or falls back to a generic reply hint when
        // there is no nickname.
        input.setHint(TextUtils.isEmpty(name) ? "回复评论" : "回复：" + name);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 删除评论或回复。
     *
     * @param replyId 评论或回复 ID。
     */
    private void deleteReply(int replyId) {
        // Success reloads the full list; failure leaves the list as it is and shows no message.
        ApiRequest.deleteStoreReply(replyId, new ApiRequest.Callback<HashMap>() {
            @Override
            public void onSuccess(String result, HashMap bean) {
                loadComments();
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 判断评论是否为当前用户发布。
     *
     * @param item 评论或回复。
     * @return 当前用户发布时返回 true，否则返回 false。
     */
    private boolean isMine(StoreReplyListBean.Reply item) {
        // A member_id of 0 never counts as the current user's, whatever the stored member id
        // parses to. Only a matching non-zero id shows the delete action.
        return item.member_id != 0
                && item.member_id == BaseUtil.parseInt(BaseApplication.basePreferences.readMemberId());
    }

    /**
     * 绑定会员头像和昵称。
     *
     * @param imageView 头像视图。
     * @param textView  昵称视图。
     * @param member    会员信息。
     */
    private void bindMember(ImageView imageView, TextView textView, StoreReplyListBean.Member member) {
        // A null member or an empty nickname shows the anonymous-user label.
        String name = member == null ? "" : member.nickname;
        textView.setText(TextUtils.isEmpty(name) ? "匿名用户" : name);
        // A null member still issues a load with a null model, so a recycled view does not keep
        // the previous row's avatar.
        Glide.with(imageView.getContext()).load(member == null ? null : member.avatar).into(imageView);
    }

    /**
     * Keeps its own list and copies incoming data into it, so it holds no reference to the
     * caller's list.
     */
    private class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
        private final List<StoreReplyListBean.Reply> data = new ArrayList<>();

        /**
         * 设置评论列表数据。
         *
         * @param list 评论列表。
         */
        void setData(List<StoreReplyListBean.Reply> list) {
            // Replaces all contents and redraws every row; an empty list clears the view.
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 创建评论外层列表项。
         *
         * @param parent   父级容器。
         * @param viewType 视图类型。
         * @return 评论列表项 ViewHolder。
         */
        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_comment_outer, parent, false));
        }

        /**
         * 绑定评论外层列表项数据。
         *
         * @param holder   评论列表项 ViewHolder。
         * @param position 数据位置。
         */
        @Override
        public void onBindViewHolder(CommentHolder holder, int position) {
            holder.bind(data.get(position));
        }

        /**
         * 获取评论总数。
         *
         * @return 评论数量。
         */
        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * One top-level comment row, holding its own nested list for that comment's replies.
     */
    private class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView time;
        final TextView delete;
        final RecyclerView replies;

        /**
         * 创建评论外层 ViewHolder。
         *
         * @param itemView 评论外层列表项视图。
         */
        CommentHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            delete = itemView.findViewById(R.id.tv_delete);
            replies = itemView.findViewById(R.id.rv_replies);
            // Each row gets its own vertical reply list. Nested scrolling is turned off so the
            // replies move with the outer list instead of scrolling on their own.
            replies.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            replies.setNestedScrollingEnabled(false);
        }

        /**
         * 绑定评论数据和子回复列表。
         *
         * @param item 一级评论数据。
         */
        void bind(StoreReplyListBean.Reply item) {
            bindMember(avatar, name, item.member);
            content.setText(item.content);
            time.setText(item.create_time);
            delete.setVisibility(isMine(item) ? View.VISIBLE : View.GONE);
            // Both click listeners are set again on every bind because holders are recycled across
            // different comments.
            delete.setOnClickListener(v -> deleteReply(item.id));
            itemView.setOnClickListener(v -> replyTo(item));
            // A new adapter is created on every bind, so the nested list always shows this
            // comment's children and never those of a previously bound comment.
            replies.setAdapter(new ReplyAdapter(item.children));
        }
    }

    private class ReplyAdapter extends RecyclerView.Adapter<ReplyHolder> {
        private final List<StoreReplyListBean.Reply> data;

        /**
         * 创建回复列表适配器。
         *
         * @param data 回复列表。
         */
        ReplyAdapter(List<StoreReplyListBean.Reply> data) {
            // Null children become an empty list, so getItemCount returns 0. A non-null list is
            // used as given rather than copied.
            this.data = data == null ? new ArrayList<>() : data;
        }

        /**
         * 创建回复列表项。
         *
         * @param parent   父级容器。
         * @param viewType 视图类型。
         * @return 回复列表项 ViewHolder。
         */
        @Override
        public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReplyHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_comment_reply, parent, false));
        }

        /**
         * 绑定回复列表项数据。
         *
         * @param holder   回复列表项 ViewHolder。
         * @param position 数据位置。
         */
        @Override
        public void onBindViewHolder(ReplyHolder holder, int position) {
            holder.bind(data.get(position));
        }

        /**
         * 获取回复总数。
         *
         * @return 回复数量。
         */
        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class ReplyHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView delete;

        /**
         * 创建回复 ViewHolder。
         *
         * @param itemView 回复列表项视图。
         */
        ReplyHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            delete = itemView.findViewById(R.id.tv_delete);
        }

        /**
         * 绑定回复数据。
         *
         * @param item 回复数据。
         */
        void bind(StoreReplyListBean.Reply item) {
            bindMember(avatar, name, item.member);
            // When the reply names a target member, the text is prefixed with a reply marker and
            // that nickname, for example "回复 nickname：content". Otherwise the bare content is
            // shown.
            content.setText(item.reply_member != null && !TextUtils.isEmpty(item.reply_member.nickname)
                    ? "回复 " + item.reply_member.nickname + "：" + item.content
                    : item.content);
            // Replies follow the same ownership rule and use the same delete and reply handlers as
            // top-level comments.
            delete.setVisibility(isMine(item) ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> deleteReply(item.id));
            itemView.setOnClickListener(v -> replyTo(item));
        }
    }
}
