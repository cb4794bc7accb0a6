/*
 * Wraps a single CouponItem, which stays null until a caller assigns it.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * ★我的优惠卷
 */
public class CouponOneItem extends Item {

    public CouponItem couponItem;

}
