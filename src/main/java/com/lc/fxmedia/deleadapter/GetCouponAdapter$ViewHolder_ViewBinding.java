/*
 * Finds the coupon row's claim label, amount text and spend-threshold text by id in the row view
 * and stores them in the holder's fields. unbind clears the holder's reference and all three
 * fields again, so the holder no longer points at the row's views.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GetCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetCouponAdapter.ViewHolder target;

  public GetCouponAdapter$ViewHolder_ViewBinding(GetCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvGetnow = Utils.findRequiredViewAsType(source, R.id.dialog_coupon_getnow_tv, "field 'mTvGetnow'", TextView.class);
    target.mMoneyUse = Utils.findRequiredViewAsType(source, R.id.dialog_coupon_money_use, "field 'mMoneyUse'", TextView.class);
    target.mMoneyMan = Utils.findRequiredViewAsType(source, R.id.dialog_coupon_money_man, "field 'mMoneyMan'", TextView.class);
  }

  @Override
  public void unbind() {
    GetCouponAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call nulls the target reference just below
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetnow = null;
    target.mMoneyUse = null;
    target.mMoneyMan = null;
  }
}
