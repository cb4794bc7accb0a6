/*
 * Looks up the twelve views of a coupon row and stores them in the holder's fields, then clears
 * them again on unbind. There are four slots, each with a layout, a minimum-spend label and a
 * price label. The constructor resolves each ID with a typed lookup, so a missing view or a wrong
 * view class fails when the row is bound rather than at first use. Unbind may be called only once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopCouponView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ShopCouponView.ViewHolder target;

  public ShopCouponView$ViewHolder_ViewBinding(ShopCouponView.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.layoutl = Utils.findRequiredViewAsType(source, R.id.shop_coupon_rl1, "field 'layoutl'", FrameLayout.class);
    target.fullTv1 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_full_tv1, "field 'fullTv1'", TextView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_price_tv1, "field 'priceTv1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_rl2, "field 'layout2'", FrameLayout.class);
    target.fullTv2 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_full_tv2, "field 'fullTv2'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_price_tv2, "field 'priceTv2'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_rl3, "field 'layout3'", FrameLayout.class);
    target.fullTv3 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_full_tv3, "field 'fullTv3'", TextView.class);
    target.priceTv3 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_price_tv3, "field 'priceTv3'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_rl4, "field 'layout4'", FrameLayout.class);
    target.fullTv4 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_full_tv4, "field 'fullTv4'", TextView.class);
    target.priceTv4 = Utils.findRequiredViewAsType(source, R.id.shop_coupon_price_tv4, "field 'priceTv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCouponView.ViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the holder outlive the binding without keeping the row's views
    // alive.
    target.layoutl = null;
    target.fullTv1 = null;
    target.priceTv1 = null;
    target.layout2 = null;
    target.fullTv2 = null;
    target.priceTv2 = null;
    target.layout3 = null;
    target.fullTv3 = null;
    target.priceTv3 = null;
    target.layout4 = null;
    target.fullTv4 = null;
    target.priceTv4 = null;
  }
}
