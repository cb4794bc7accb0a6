/*
 * Binds a coupon card for a coupon the user already holds up to its limit: the shared
 * CouponOneView.bind fills the card from the wrapped item's coupon, then showDone puts a fixed
 * label on the button.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;

import com.lc.fxmedia.recycler.item.CouponThreeItem;

/**
 * 优惠券: a coupon already claimed up to its limit; its button only shows "已领取".
 */
public class CouponThreeView extends CouponCardView {

    private CouponThreeItem couponItem;

    public CouponThreeView(Activity activity, CouponThreeItem couponItem) {
        super(activity);
        this.couponItem = couponItem;
    }

    @Override
    public void onBindViewHolder(CouponOneView.ViewHolder holder, int position) {
        CouponOneView.bind(context, holder, couponItem.couponItem);
        showDone(holder, "已领取");
    }
}
