/*
 * Wraps a single CouponItem, which stays null until a caller assigns it.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 订单确认中优惠卷
 */
public class CouponFourItem extends Item {

    public CouponItem couponItem;

}
