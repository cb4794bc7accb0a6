/*
 * Wires a HelpCenterContentView.ViewHolder's tv1 and rl fields to views in its item layout, and
 * nulls them on unbind. The constructor has to run before the fields are read. After unbind the
 * target is released, so a second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HelpCenterContentView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private HelpCenterContentView.ViewHolder target;

  @UiThread
  public HelpCenterContentView$ViewHolder_ViewBinding(HelpCenterContentView.ViewHolder target,
      View source) {
    this.target = target;

    // tv1 is bound to help_center_tv2, not help_center_tv1. Lookup and cast fail at bind time if
    // the view is missing or has another type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.help_center_tv2, "field 'tv1'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.help_center_rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterContentView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.rl = null;
  }
}
