/*
 * Wraps a single CouponItem, which stays null until a caller assigns it.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 积分商城优惠卷
 */
public class CouponThreeItem extends Item {

    public CouponItem couponItem;

}
