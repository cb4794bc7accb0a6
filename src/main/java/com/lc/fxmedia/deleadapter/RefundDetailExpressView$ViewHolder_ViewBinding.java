/*
 * Binds the two clickable text views, cxsq and wldh, of the refund action row into
 * RefundDetailExpressView.ViewHolder, and clears them on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundDetailExpressView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailExpressView.ViewHolder target;

  @UiThread
  public RefundDetailExpressView$ViewHolder_ViewBinding(RefundDetailExpressView.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.cxsq = Utils.findRequiredViewAsType(source, R.id.refund_type_cxsq, "field 'cxsq'", TextView.class);
    target.wldh = Utils.findRequiredViewAsType(source, R.id.refund_type_wldh, "field 'wldh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailExpressView.ViewHolder target = this.target;
    // A repeat unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields drops the holder's references to the views.
    target.cxsq = null;
    target.wldh = null;
  }
}
