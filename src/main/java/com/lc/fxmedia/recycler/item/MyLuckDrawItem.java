/*
 * Item for one prize record with file, title, status, express details, type, creation time and
 * order id, all Strings starting null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLuckDrawItem extends Item {
    public String file;
    public String prize_title;
    public String status;
    public String express_value;
    public String express_number;
    public String goods_type;
    public String create_time;
    public String order_id;
}
