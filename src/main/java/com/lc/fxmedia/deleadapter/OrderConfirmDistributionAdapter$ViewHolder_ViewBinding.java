/*
 * Binds the five TextViews of an OrderConfirmDistributionAdapter.ViewHolder to their ids when the
 * binding is built, and nulls them on unbind. unbind throws if run twice, because target is
 * already null after the first call.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderConfirmDistributionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderConfirmDistributionAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmDistributionAdapter$ViewHolder_ViewBinding(
      OrderConfirmDistributionAdapter.ViewHolder target, View source) {
    this.target = target;

    // If any id is missing or its view is not a TextView, construction fails and the message names
    // the field. The layout must therefore contain all five ids.
    target.mDistriKdyj = Utils.findRequiredViewAsType(source, R.id.distri_kdyj, "field 'mDistriKdyj'", TextView.class);
    target.mDistriTcsd = Utils.findRequiredViewAsType(source, R.id.distri_tcsd, "field 'mDistriTcsd'", TextView.class);
    target.mDistriYyzt = Utils.findRequiredViewAsType(source, R.id.distri_yyzt, "field 'mDistriYyzt'", TextView.class);
    target.mDistriYf = Utils.findRequiredViewAsType(source, R.id.distri_yf, "field 'mDistriYf'", TextView.class);
    target.mConfirmDistributionChange = Utils.findRequiredViewAsType(source, R.id.confirm_distribution_change, "field 'mConfirmDistributionChange'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmDistributionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.mDistriKdyj = null;
    target.mDistriTcsd = null;
    target.mDistriYyzt = null;
    target.mDistriYf = null;
    target.mConfirmDistributionChange = null;
  }
}
