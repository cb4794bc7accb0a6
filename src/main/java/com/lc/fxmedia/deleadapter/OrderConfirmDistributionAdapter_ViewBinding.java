/*
 * Binds mConfirmDistributionChange on the OrderConfirmDistributionAdapter object itself, rather
 * than on its ViewHolder, to the view with id confirm_distribution_change inside the given source.
 * unbind nulls that field again.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderConfirmDistributionAdapter_ViewBinding implements Unbinder {
  private OrderConfirmDistributionAdapter target;

  @UiThread
  public OrderConfirmDistributionAdapter_ViewBinding(OrderConfirmDistributionAdapter target,
      View source) {
    this.target = target;

    target.mConfirmDistributionChange = Utils.findRequiredViewAsType(source, R.id.confirm_distribution_change, "field 'mConfirmDistributionChange'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmDistributionAdapter target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmDistributionChange = null;
  }
}
