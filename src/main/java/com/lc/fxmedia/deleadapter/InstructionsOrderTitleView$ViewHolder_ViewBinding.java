/*
 * Finds the order title background layout in the inflated row and stores it as the holder's bg,
 * then nulls it on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InstructionsOrderTitleView$ViewHolder_ViewBinding implements Unbinder {
  private InstructionsOrderTitleView.ViewHolder target;

  @UiThread
  public InstructionsOrderTitleView$ViewHolder_ViewBinding(InstructionsOrderTitleView.ViewHolder target,
      View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.order_title_bgb, "field 'bg'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InstructionsOrderTitleView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind fails at the check above.
    this.target = null;

    target.bg = null;
  }
}
