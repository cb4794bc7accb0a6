/*
 * Binds the state text view of the cut status row onto a CutLineView.ViewHolder; unbind nulls it
 * and throws if called twice.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutLineView$ViewHolder_ViewBinding implements Unbinder {
  private CutLineView.ViewHolder target;

  public CutLineView$ViewHolder_ViewBinding(CutLineView.ViewHolder target, View source) {
    this.target = target;

    // Throws when order_detail_cut_state is missing or is not a TextView.
    target.state = Utils.findRequiredViewAsType(source, R.id.order_detail_cut_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    CutLineView.ViewHolder target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
  }
}
