/*
 * Plain row with public fields. The getters cover only some of them, so the remaining prices and
 * flags are read directly.
 */
package com.lc.fxmedia.entity;

/**
 * A goods row of a search or hot-goods list. The is_group / is_limit / is_bargain flags (1 = on)
 * pick which price is the current one; prices are decimal strings.
 */
public class GoodsSearchDataItem {
    public String goods_id;
    public String goods_name;
    public String file;
    public String store_name;
    /**
     * Prices stay strings here, so any arithmetic needs parsing first.
     */
    public String shop_price;
    public String market_price;
    public String group_price;
    public String time_limit_price;
    public String cut_price;
    public String back_price;
    /**
     * An int that defaults to 0, so a flag missing from the data reads as off.
     */
    public int is_group;
    public int is_limit;
    public int is_bargain;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getFile() {
        return file;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getBack_price() {
        return back_price;
    }
}
