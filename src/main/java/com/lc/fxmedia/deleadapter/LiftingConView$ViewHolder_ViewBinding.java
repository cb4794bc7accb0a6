/*
 * Finds the three required TextViews of a LiftingConView row holder (state, tipe and time) when
 * constructed and nulls them on unbind, so the holder drops its view references. Lookup fails if
 * any id is missing or is not a TextView.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LiftingConView$ViewHolder_ViewBinding implements Unbinder {
  private LiftingConView.ViewHolder target;

  public LiftingConView$ViewHolder_ViewBinding(LiftingConView.ViewHolder target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.lifting_item_state, "field 'state'", TextView.class);
    target.tipe = Utils.findRequiredViewAsType(source, R.id.lifting_item_tipe, "field 'tipe'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.lifting_item_time_tv, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    LiftingConView.ViewHolder target = this.target;
    // The target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.tipe = null;
    target.time = null;
  }
}
