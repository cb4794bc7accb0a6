/*
 * Wraps a single CouponItem, which stays null until a caller assigns it.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 优惠卷中心优惠卷
 */
public class CouponTwoItem extends Item {

    public CouponItem couponItem;
}
