/*
 * Binds the name, state and time text views of the return shipment row into
 * RefundDetailExstateView.ViewHolder, and clears them on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundDetailExstateView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailExstateView.ViewHolder target;

  @UiThread
  public RefundDetailExstateView$ViewHolder_ViewBinding(RefundDetailExstateView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the field name
    // appears in the error.
    target.name = Utils.findRequiredViewAsType(source, R.id.refund_detail_express_name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.refund_detail_express_state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.refund_detail_express_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailExstateView.ViewHolder target = this.target;
    // Once target is null, a further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.name = null;
    target.state = null;
    target.time = null;
  }
}
