/*
 * Extends CarBottomItem, so it must be built from a ShopItem passed to the superclass; adds
 * delivery flags, weight and freight values.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.CarBottomItem;

public class InvoiceOrderBottomItem extends CarBottomItem {
    public boolean is_shop;
    public boolean is_city;
    public boolean is_express;
    /**
     * paytype starts as the String "3" and message as empty, so neither is null before assignment.
     */
    public String paytype = "3";
    public String message = "";
    public String goods_weight;
    public String city_freight_price;
    public String express_freight_price;
    public float freight;

    public InvoiceOrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
