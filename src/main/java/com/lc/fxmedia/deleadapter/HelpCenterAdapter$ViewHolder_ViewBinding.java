/*
 * Wires a HelpCenterAdapter.ViewHolder's tv1 and recyclerview fields to views in its item layout,
 * and clears them again on unbind. The constructor has to run before the fields are read. After
 * unbind the target is released, so calling unbind a second time throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class HelpCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private HelpCenterAdapter.ViewHolder target;

  @UiThread
  public HelpCenterAdapter$ViewHolder_ViewBinding(HelpCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Looks the view up by id and casts it, so a missing view or a wrong type fails at bind time
    // rather than at first use.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.help_center_tv1, "field 'tv1'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.help_center_reclist, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    HelpCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.recyclerview = null;
  }
}
