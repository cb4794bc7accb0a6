/*
 * Finds the cashback row and its text, the claim area and the three coupon summary rows by id in
 * the item view, and stores each in the holder field of the same name. unbind nulls all six fields
 * after clearing the target.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodCouponView$ViewHolder_ViewBinding implements Unbinder {
  private GoodCouponView.ViewHolder target;

  public GoodCouponView$ViewHolder_ViewBinding(GoodCouponView.ViewHolder target, View source) {
    this.target = target;

    target.ll_fanli = Utils.findRequiredViewAsType(source, R.id.ll_fanli, "field 'll_fanli'", LinearLayout.class);
    target.tv_fanli = Utils.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tv_fanli'", TextView.class);
    target.lq = Utils.findRequiredViewAsType(source, R.id.good_coupon_lq, "field 'lq'", RelativeLayout.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.good_coupon_l1, "field 'l1'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.good_coupon_l2, "field 'l2'", LinearLayout.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.good_coupon_l3, "field 'l3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodCouponView.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fanli = null;
    target.tv_fanli = null;
    target.lq = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
  }
}
