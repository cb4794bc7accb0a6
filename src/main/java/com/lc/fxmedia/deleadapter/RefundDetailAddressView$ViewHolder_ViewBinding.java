/*
 * Binds the name, phone and address text views of the refund address row into
 * RefundDetailAddressView.ViewHolder, and clears them on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundDetailAddressView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailAddressView.ViewHolder target;

  @UiThread
  public RefundDetailAddressView$ViewHolder_ViewBinding(RefundDetailAddressView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name appears in the error.
    target.name = Utils.findRequiredViewAsType(source, R.id.refund_detail_address_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.refund_detail_address_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.refund_detail_address_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailAddressView.ViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.name = null;
    target.phone = null;
    target.address = null;
  }
}
