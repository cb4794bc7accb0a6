/*
 * Connects a RefundDetailMoneyView.ViewHolder to its row. The constructor looks up the amount and
 * channel TextViews by id and stores them in the holder, failing if either is missing or of the
 * wrong type. unbind sets both back to null.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundDetailMoneyView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailMoneyView.ViewHolder target;

  @UiThread
  public RefundDetailMoneyView$ViewHolder_ViewBinding(RefundDetailMoneyView.ViewHolder target,
      View source) {
    this.target = target;

    target.allmoney = Utils.findRequiredViewAsType(source, R.id.order_detail_title_allmoney, "field 'allmoney'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.order_detail_title_channel, "field 'channel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailMoneyView.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allmoney = null;
    target.channel = null;
  }
}
