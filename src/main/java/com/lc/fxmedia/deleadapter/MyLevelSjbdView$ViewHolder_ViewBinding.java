/*
 * Binds the two action texts of a MyLevelSjbdView row to its ViewHolder, and nulls them again on
 * unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MyLevelSjbdView$ViewHolder_ViewBinding implements Unbinder {
  private MyLevelSjbdView.ViewHolder target;

  public MyLevelSjbdView$ViewHolder_ViewBinding(MyLevelSjbdView.ViewHolder target, View source) {
    this.target = target;

    // Construction throws if either id is absent under source or is not a TextView.
    target.mSjbdItemQyq = Utils.findRequiredViewAsType(source, R.id.sjbd_item_qyq, "field 'mSjbdItemQyq'", TextView.class);
    target.mSjbdItemQgm = Utils.findRequiredViewAsType(source, R.id.sjbd_item_qgm, "field 'mSjbdItemQgm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelSjbdView.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSjbdItemQyq = null;
    target.mSjbdItemQgm = null;
  }
}
