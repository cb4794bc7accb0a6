/*
 * Connects ProfitOrderView.ViewHolder's order and money text views and its rl image to the views
 * with those ids, and clears them in unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ProfitOrderView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which the check in unbind relies on.
   */
  private ProfitOrderView.ViewHolder target;

  public ProfitOrderView$ViewHolder_ViewBinding(ProfitOrderView.ViewHolder target, View source) {
    this.target = target;

    target.order = Utils.findRequiredViewAsType(source, R.id.item_order_prorec_order, "field 'order'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_order_prorec_monry, "field 'money'", TextView.class);
    // rl is looked up as an ImageView, so the view with item_order_prorec_rl must be one or the
    // lookup throws.
    target.rl = Utils.findRequiredViewAsType(source, R.id.item_order_prorec_rl, "field 'rl'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfitOrderView.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order = null;
    target.money = null;
    target.rl = null;
  }
}
