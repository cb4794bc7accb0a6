/*
 * Item for a discount message; every field is a String with no default, including the two time
 * fields, so any time comparison must parse them first.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageDiscountItem extends Item {
    public String attach_id;
    public String describe;
    public String file;
    public String date_time;
    public String title;
    public String express_value;
    public String express_number;
    public String jump_state;
    public String current_time;//当前时间
    public String end_time;//优惠券过期时间
}
