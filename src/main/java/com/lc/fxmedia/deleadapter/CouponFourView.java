/*
 * Draws the shared card from couponItem.couponItem, then greys the button and removes its tap
 * through showDone, so a recycled holder also loses any earlier listener.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;

import com.lc.fxmedia.recycler.item.CouponFourItem;

/**
 * 优惠券: a coupon of the coupon center with none left to claim; its button only shows "已抢光".
 */
public class CouponFourView extends CouponCardView {

    private CouponFourItem couponItem;

    public CouponFourView(Activity activity, CouponFourItem couponItem) {
        super(activity);
        this.couponItem = couponItem;
    }

    @Override
    public void onBindViewHolder(CouponOneView.ViewHolder holder, int position) {
        CouponOneView.bind(context, holder, couponItem.couponItem);
        showDone(holder, "已抢光");
    }
}
