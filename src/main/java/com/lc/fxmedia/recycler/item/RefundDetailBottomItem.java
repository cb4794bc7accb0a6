/*
 * Refund detail row with goods title, attribute, count, money, number, time and reason; thumb
 * starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailBottomItem extends Item {
    public String title;
    public String attr;
    public String number;
    public String money;
    public String no;
    public String time;
    public String reason;
    public String thumb = "";
}
