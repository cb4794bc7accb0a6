/*
 * Adapter row holding a list of CollageItem, empty by default.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券集合
 */
public class ShopCouponItem extends Item {
    public List<CollageItem> list=new ArrayList<>();

}
