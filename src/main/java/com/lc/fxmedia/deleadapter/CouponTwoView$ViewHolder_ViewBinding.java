/*
 * Finds each view of a coupon row by id in the inflated layout and stores it on a
 * CouponTwoView.ViewHolder. The constructor does every lookup at once. unbind clears the same
 * fields again, and it can succeed only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CountDownRushView;

public class CouponTwoView$ViewHolder_ViewBinding implements Unbinder {
  private CouponTwoView.ViewHolder target;

  public CouponTwoView$ViewHolder_ViewBinding(CouponTwoView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, and the quoted field name appears in that error; so the layout must contain all seven
    // ids with these view types.
    target.pic = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_money, "field 'money'", LinearLayout.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_tx, "field 'tx'", TextView.class);
    target.tvhs = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_tvhs, "field 'tvhs'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_txrs, "field 'number'", TextView.class);
    target.countDownRushView = Utils.findRequiredViewAsType(source, R.id.get_coupon_item2_time, "field 'countDownRushView'", CountDownRushView.class);
  }

  @Override
  public void unbind() {
    CouponTwoView.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing fields
    // of a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null drops the holder's references to the views of the row.
    target.pic = null;
    target.title = null;
    target.money = null;
    target.tx = null;
    target.tvhs = null;
    target.number = null;
    target.countDownRushView = null;
  }
}
