/*
 * Recycler row for a themed goods entry, with price, sales and promotion fields all held as
 * strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ThemeBean extends Item {

    /**
     * Defaults to "4", while sales defaults to "0" and most other fields to empty strings.
     */
    public String type = "4";

    public String file = "";
    public String adv_id = "";
    public String title = "";
    public String store_name = "";
    public String sales = "0";
    public String content = "";

    public String shop = "";
    public String shop_price = "";
    public String is_group;
    public String sales_volume;
    public String group_price;
    public String time_limit_price;
    public String cut_price;
    public String is_bargain;
    public String is_limit = "";

}
