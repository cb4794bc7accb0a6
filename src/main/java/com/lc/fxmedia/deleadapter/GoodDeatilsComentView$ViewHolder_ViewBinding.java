/*
 * Binds a comment-row holder to its layout. The constructor stores the holder and assigns its
 * eight view fields from ids in the inflated row, each cast to the field's type. unbind reverses
 * this by nulling the stored target and every field.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.EvaluateStartView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodDeatilsComentView$ViewHolder_ViewBinding implements Unbinder {
  private GoodDeatilsComentView.ViewHolder target;

  @UiThread
  public GoodDeatilsComentView$ViewHolder_ViewBinding(GoodDeatilsComentView.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout, so every bound id must exist in good_detail_comment_comment.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.good_comment_avatar, "field 'avatar'", RoundedImageView.class);
    target.singleimage = Utils.findRequiredViewAsType(source, R.id.good_comment_singleimage, "field 'singleimage'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.good_comment_nickname, "field 'nickname'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.good_comment_star, "field 'star'", EvaluateStartView.class);
    target.contentt = Utils.findRequiredViewAsType(source, R.id.good_comment_context, "field 'contentt'", TextView.class);
    target.timeandattr = Utils.findRequiredViewAsType(source, R.id.comment_comment_timeandattr, "field 'timeandattr'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.comment_comment_reply, "field 'reply'", LinearLayout.class);
    target.appAdaptGrid = Utils.findRequiredViewAsType(source, R.id.comment_comment_rec, "field 'appAdaptGrid'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDeatilsComentView.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.singleimage = null;
    target.nickname = null;
    target.star = null;
    target.contentt = null;
    target.timeandattr = null;
    target.reply = null;
    target.appAdaptGrid = null;
  }
}
