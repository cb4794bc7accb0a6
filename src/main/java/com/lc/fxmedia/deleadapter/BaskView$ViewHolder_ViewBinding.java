/*
 * Binds a BaskView.ViewHolder's two ImageView fields to the views with matching ids in an inflated
 * row, and clears them on unbind. The constructor must run first, and unbind works only once per
 * instance: it nulls the stored target, so a second call throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BaskView$ViewHolder_ViewBinding implements Unbinder {
  private BaskView.ViewHolder target;

  @UiThread
  public BaskView$ViewHolder_ViewBinding(BaskView.ViewHolder target, View source) {
    this.target = target;

    // This throws if the row lacks the id or the view is not an ImageView. The string only names
    // the field in that error.
    target.pic = Utils.findRequiredViewAsType(source, R.id.conmment_avater_pic, "field 'pic'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.conmment_avater_play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaskView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.play = null;
  }
}
