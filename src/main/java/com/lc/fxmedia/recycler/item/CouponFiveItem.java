/*
 * Wraps a single CouponItem, which stays null until a caller assigns it.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 获取优惠卷状态
 */
public class CouponFiveItem extends Item {

    public CouponItem couponItem;

}
