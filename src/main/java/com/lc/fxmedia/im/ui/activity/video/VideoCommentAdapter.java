/*
 * Keeps the comment list behind the dialog's RecyclerView and turns each VideoCommentBean into a
 * row with avatar, nickname, content and time. A delete button shows only on comments written by
 * the current user. setData replaces the list, addData appends a page, addComment prepends one
 * comment and removeComment drops one by id. Each of these sends the matching notify call, so only
 * changed rows are redrawn. A delete click is passed to an outside listener, which performs the
 * delete.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频评论列表适配器
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.CommentViewHolder> {

    /**
     * The adapter owns this list and getData returns the same instance, so edits made through it
     * are not announced to RecyclerView.
     */
    private List<VideoCommentBean> mCommentList = new ArrayList<>();
    private Context mContext;
    private int mCurrentUid;
    private OnCommentDeleteClickListener mDeleteClickListener;

    public VideoCommentAdapter(Context context, int uid) {
        mContext = context;
        // A uid of zero or less means no row will ever show its delete button (see showDelete
        // below).
        mCurrentUid = uid;
    }

    public interface OnCommentDeleteClickListener {
        void onCommentDelete(VideoCommentBean comment);
    }

    public void setOnCommentDeleteClickListener(OnCommentDeleteClickListener listener) {
        this.mDeleteClickListener = listener;
    }

    public void setData(List<VideoCommentBean> data) {
        // Elements are copied, so later changes to the caller's list do not reach the adapter;
        // null leaves the list empty.
        mCommentList.clear();
        if (data != null) {
            mCommentList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<VideoCommentBean> data) {
        if (data != null && !data.isEmpty()) {
            // The start is the old size: 20 rows plus 10 new ones notifies positions 20 through
            // 29. Null or empty input changes nothing and notifies nothing.
            int start = mCommentList.size();
            mCommentList.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void addComment(VideoCommentBean comment) {
        // New comments go on top at position 0.
        mCommentList.add(0, comment);
        notifyItemInserted(0);
    }

    public void removeComment(int commentId) {
        // Linear search by id; only the first match is removed, and an unknown id does nothing.
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i).id == commentId) {
                mCommentList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public List<VideoCommentBean> getData() {
        return mCommentList;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        VideoCommentBean comment = mCommentList.get(position);
        if (comment == null) {
            return;
        }

        if (comment.user != null) {
            holder.tvNickname.setText(comment.user.nickname);
            Glide.with(mContext)
                    .load(comment.user.avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(holder.ivAvatar);
        } else {
            // With no user, a placeholder name and default image overwrite whatever a recycled
            // holder showed before.
            holder.tvNickname.setText("用户");
            holder.ivAvatar.setImageResource(R.drawable.ic_default_user);
        }

        holder.tvContent.setText(comment.content);
        holder.tvTime.setText(comment.create_time);

        // For example, current uid 12 and comment.uid 12 shows the button; a current uid of 0
        // hides it on every row.
        boolean showDelete = mCurrentUid > 0 && comment.uid == mCurrentUid;
        holder.tvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        if (showDelete) {
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onCommentDelete(comment);
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping a click handler bound to
            // someone else's comment.
            holder.tvDelete.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_comment_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_comment_content)
        TextView tvContent;
        @BindView(R.id.tv_comment_time)
        TextView tvTime;
        @BindView(R.id.tv_comment_delete)
        TextView tvDelete;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
