/*
 * Connects a RefundDetailFailView.ViewHolder to its inflated row. The constructor finds the reason
 * TextView in the source view and stores it in the holder, and unbind clears that field again.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundDetailFailView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailFailView.ViewHolder target;

  @UiThread
  public RefundDetailFailView$ViewHolder_ViewBinding(RefundDetailFailView.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or is not a TextView, and names the field in the
    // message.
    target.reason = Utils.findRequiredViewAsType(source, R.id.refund_detail_fail_reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailFailView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;
  }
}
