/*
 * Binds a coupon card for an exchange coupon with none left: the shared CouponOneView.bind fills
 * the card from the wrapped item's coupon, then showDone puts a fixed label on the button.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;

import com.lc.fxmedia.recycler.item.CouponSixItem;

/**
 * 优惠券: an exchange coupon with none left; its button only shows "已兑完".
 */
public class CouponSixView extends CouponCardView {

    private CouponSixItem couponItem;

    public CouponSixView(Activity activity, CouponSixItem couponItem) {
        super(activity);
        this.couponItem = couponItem;
    }

    @Override
    public void onBindViewHolder(CouponOneView.ViewHolder holder, int position) {
        CouponOneView.bind(context, holder, couponItem.couponItem);
        showDone(holder, "已兑完");
    }
}
