/*
 * Refund detail header with status, time, money, channel, refund number and store; ftime alone is
 * a long.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailTitleItem extends Item {
    public long ftime;//如果ftime的时间大于0的话，则表示以及有了部分金额
    public String status;
    public String time;
    public String money;
    public String channel;
    public String order_goods_refund_number;
    public String store_name;
    public String store_id;
}
