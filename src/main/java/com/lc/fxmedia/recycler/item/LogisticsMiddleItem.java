/*
 * Item whose stats String defaults to "0"; the two status texts, day and time start null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsMiddleItem extends Item {
    public String stats = "0";
    public String status1;
    public String status2;
    public String day;
    public String time;
}
