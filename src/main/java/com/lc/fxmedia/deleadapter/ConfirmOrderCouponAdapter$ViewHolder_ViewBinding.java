/*
 * Binds the seven view fields of a coupon row holder to their views in the row layout as soon as
 * it is constructed, and sets them back to null when unbind is called. The holder stays referenced
 * until unbind runs; a second unbind throws instead of clearing again.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ConfirmOrderCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderCouponAdapter.ViewHolder target;

  public ConfirmOrderCouponAdapter$ViewHolder_ViewBinding(ConfirmOrderCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.act_money = Utils.findRequiredViewAsType(source, R.id.confirmorder_act_money, "field 'act_money'", TextView.class);
    target.big_money = Utils.findRequiredViewAsType(source, R.id.confirmorder_big_money, "field 'big_money'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.confirmorder_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.confirmorder_time, "field 'time'", TextView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.confirmorder_choose, "field 'choose'", ImageView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.confirmorder_dialog_coupon_red, "field 'red'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.confirmorder_dialog_coupon, "field 'bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderCouponAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields.
    this.target = null;

    target.act_money = null;
    target.big_money = null;
    target.title = null;
    target.time = null;
    target.choose = null;
    target.red = null;
    target.bg = null;
  }
}
