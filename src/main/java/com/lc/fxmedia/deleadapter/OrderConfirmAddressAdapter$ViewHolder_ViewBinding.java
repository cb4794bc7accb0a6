/*
 * Wires the six view fields of an OrderConfirmAddressAdapter.ViewHolder to their child views by
 * resource id, and clears them again on unbind. The constructor looks up each view in the given
 * source view and casts it to the field's widget type. unbind may run only once: the first call
 * sets target to null, so a second call throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderConfirmAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderConfirmAddressAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmAddressAdapter$ViewHolder_ViewBinding(OrderConfirmAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mAddressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mAddressPhone'", TextView.class);
    target.mAddressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'mAddressAddress'", TextView.class);
    target.mAddressNo = Utils.findRequiredViewAsType(source, R.id.address_no, "field 'mAddressNo'", LinearLayout.class);
    target.mAddressHas = Utils.findRequiredViewAsType(source, R.id.address_has, "field 'mAddressHas'", LinearLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.order_address_layout, "field 'addressLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressName = null;
    target.mAddressPhone = null;
    target.mAddressAddress = null;
    target.mAddressNo = null;
    target.mAddressHas = null;
    target.addressLayout = null;
  }
}
