/*
 * Holds one earnings record's order number, status and label, member details, time, id and price,
 * all as strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class EarningsItem extends Item {
    public String order_no;
    public String status_label;
    public String avatar;
    public String create_time;
    public String nickname;
    public String id;
    public String member_id;
    public String status;
    public String price;
}
