/*
 * Finds seven views of a product review item by resource id and assigns each one, cast to its
 * declared type, to the matching holder field; these include the RoundedImageView avatar and the
 * EvaluateStartView rating. unbind sets the same fields to null and may be called only once. It
 * clears the stored holder first, so a second call throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.EvaluateStartView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodEvaluateView$ViewHolder_ViewBinding implements Unbinder {
  private GoodEvaluateView.ViewHolder target;

  @UiThread
  public GoodEvaluateView$ViewHolder_ViewBinding(GoodEvaluateView.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the lookup throw; the error names the
    // field from the quoted text.
    target.allcomment = Utils.findRequiredViewAsType(source, R.id.good_comment_all, "field 'allcomment'", LinearLayout.class);
    target.moreComment = Utils.findRequiredViewAsType(source, R.id.good_comment_more, "field 'moreComment'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.good_comment_pic, "field 'pic'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.good_comment_name, "field 'name'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.good_comment_start, "field 'startView'", EvaluateStartView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.good_comment_comment, "field 'comment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.good_comment_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodEvaluateView.ViewHolder target = this.target;
    // Checking before clearing turns a double unbind into an immediate error instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allcomment = null;
    target.moreComment = null;
    target.pic = null;
    target.name = null;
    target.startView = null;
    target.comment = null;
    target.time = null;
  }
}
