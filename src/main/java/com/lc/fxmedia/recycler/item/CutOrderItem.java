/*
 * Holds one bargain order row: goods and order ids, prices, attributes, status and times;
 * products_id defaults to an empty string, and expiration_time is a long while end_time stays a
 * string.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CutOrderItem extends Item {
    public String order_attach_id;
    public String file;
    public String goods_name;
    public String goods_attr;
    public String original_price;
    public String cut_activity_id;
    public String end_time;
    public String status;
    public String store_id;
    public String attr;
    public String products_id = "";
    public long expiration_time;
    public String goods_id;
    public String cut_price;
    public String present_price;

}
