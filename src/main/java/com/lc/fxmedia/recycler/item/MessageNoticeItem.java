/*
 * Item for a notice message; it has the same String fields as MessageLogisticsItem plus an int
 * type, but no defaults, express_type or price.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageNoticeItem extends Item {
    public String message_id;
    public int type;
    public String attach_id;
    public String describe;
    public String file;
    public String date_time;
    public String title;
    public String express_value;
    public String express_number;
    public String jump_state;
}
