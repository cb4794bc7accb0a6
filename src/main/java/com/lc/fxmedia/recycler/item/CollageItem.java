/*
 * A group-buy goods row built on GoodItem, holding ids, title, actual and regular price, start and
 * end time, type, collect id and coupon type as strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.GoodItem;

/**
 * 文 件 名: CollageItem
 * 描    述: 拼团
 */
public class CollageItem extends GoodItem {

    public String id;
    public String title;
    public String classify_id;
    public String store_id;
    public String actual_price;
    public String price;
    public String start_time;
    public String end_time;
    public String type;
    public String collect_id;
    public String couponType;

    /**
     * Hands the given ShopItem to GoodItem's constructor, the only way to create one.
     */
    public CollageItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
