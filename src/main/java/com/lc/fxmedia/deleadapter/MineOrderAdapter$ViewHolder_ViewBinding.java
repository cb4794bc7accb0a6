/*
 * Binds and clears the two views of the order section row, the grid and the view-all click area,
 * for a MineOrderAdapter.ViewHolder. Each lookup is required, so a missing id or wrong view type
 * fails at construction. unbind nulls both fields and throws if called again after the binding is
 * cleared.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CostomGridview;

public class MineOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineOrderAdapter.ViewHolder target;

  public MineOrderAdapter$ViewHolder_ViewBinding(MineOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mine_order_cg = Utils.findRequiredViewAsType(source, R.id.mine_order_cg, "field 'mine_order_cg'", CostomGridview.class);
    target.order_click_all = Utils.findRequiredViewAsType(source, R.id.order_click_all, "field 'order_click_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_order_cg = null;
    target.order_click_all = null;
  }
}
