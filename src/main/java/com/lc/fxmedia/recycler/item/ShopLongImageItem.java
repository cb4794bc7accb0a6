/*
 * Goods card row with id, name, price, recommend file and sales volume, all kept as strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopLongImageItem extends Item {

    public String goods_id;
    public String goods_name;
    public String shop_price;
    public String recomme_file;
    public String sales_volume;
}
