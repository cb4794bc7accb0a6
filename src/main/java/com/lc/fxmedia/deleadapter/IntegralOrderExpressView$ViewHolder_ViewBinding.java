/*
 * Connects the order-info holder's order number, copy button and order time fields to the views
 * with matching ids in the inflated item, and nulls them on unbind. A missing id makes the lookup
 * throw.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class IntegralOrderExpressView$ViewHolder_ViewBinding implements Unbinder {
  private IntegralOrderExpressView.ViewHolder target;

  public IntegralOrderExpressView$ViewHolder_ViewBinding(IntegralOrderExpressView.ViewHolder target,
      View source) {
    this.target = target;

    target.ddbh = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ddbh, "field 'ddbh'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.order_detail_order_copy, "field 'copy'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralOrderExpressView.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddbh = null;
    target.copy = null;
    target.time = null;
  }
}
