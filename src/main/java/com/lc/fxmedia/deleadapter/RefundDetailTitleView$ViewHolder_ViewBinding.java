/*
 * Connects a RefundDetailTitleView.ViewHolder to its row. The constructor looks up the status and
 * time TextViews, the countdown RefundDetailsTimeView and the background LinearLayout by id, and
 * stores them in the holder. unbind clears all four.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.RefundDetailsTimeView;

public class RefundDetailTitleView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailTitleView.ViewHolder target;

  @UiThread
  public RefundDetailTitleView$ViewHolder_ViewBinding(RefundDetailTitleView.ViewHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.refund_detail_status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.refund_detail_time, "field 'time'", TextView.class);
    // The type check requires the layout's refund_detail_couttime view to be a
    // RefundDetailsTimeView, or binding throws.
    target.couttime = Utils.findRequiredViewAsType(source, R.id.refund_detail_couttime, "field 'couttime'", RefundDetailsTimeView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.refund_detail_bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailTitleView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.status = null;
    target.time = null;
    target.couttime = null;
    target.bg = null;
  }
}
