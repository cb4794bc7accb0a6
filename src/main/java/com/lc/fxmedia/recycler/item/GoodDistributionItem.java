/*
 * Item carrying three delivery-mode flags, all false by default, plus a GoodTitleItem reference
 * that starts null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodDistributionItem extends Item {
    public boolean is_express;
    public boolean is_city;
    public boolean is_shop;
    public GoodTitleItem goodTitleItem;
}
