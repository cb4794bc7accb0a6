/*
 * Item for a logistics message; it shares most fields with MessageDiscountItem, lacks its two time
 * fields, adds message_id, express_type and price, and file defaults to empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageLogisticsItem extends Item {
    public String message_id;
    public String attach_id;
    public String describe;
    public String file = "";
    public String date_time;
    public String title;
    public String express_value;
    public String express_number;
    public String jump_state;
    public String express_type;
    public String price;
}
