/*
 * Connects one comment row's views to the fields of its holder. The constructor looks up each view
 * by id inside the row and stores it in the matching field. unbind later sets those fields back to
 * null. Utils.findRequiredViewAsType throws if an id is absent or the view has another type, and
 * the quoted field name goes into that error message.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class VideoCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private VideoCommentAdapter.CommentViewHolder target;

  @UiThread
  public VideoCommentAdapter$CommentViewHolder_ViewBinding(VideoCommentAdapter.CommentViewHolder target,
      View source) {
    // The target is kept only so unbind can null the same holder's fields later.
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_comment_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_comment_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentAdapter.CommentViewHolder target = this.target;
    // Each binding can be cleared once: a second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDelete = null;
  }
}
