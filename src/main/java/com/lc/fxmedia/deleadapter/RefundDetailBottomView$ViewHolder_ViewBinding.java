/*
 * Binds the eight views of the refund detail body row, one ImageView and seven TextViews, into
 * RefundDetailBottomView.ViewHolder, and clears them on unbind. The constructor resolves every id
 * in the row's root view. Unbind may run once and nulls each field.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundDetailBottomView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailBottomView.ViewHolder target;

  @UiThread
  public RefundDetailBottomView$ViewHolder_ViewBinding(RefundDetailBottomView.ViewHolder target,
      View source) {
    this.target = target;

    // thumb is looked up as an ImageView and the rest as TextView. A missing id or a wrong class
    // throws, and the quoted field name appears in the error.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_thumb, "field 'thumb'", ImageView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_attr, "field 'attr'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_title, "field 'title'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_reason, "field 'reason'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_money, "field 'money'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_time, "field 'time'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.refund_detail_bottom_no, "field 'no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailBottomView.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder drop its references to the row's views.
    target.thumb = null;
    target.attr = null;
    target.title = null;
    target.reason = null;
    target.money = null;
    target.number = null;
    target.time = null;
    target.no = null;
  }
}
