/*
 * Item with state, day and time Strings, all null by default.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsBottomItem extends Item {
    public String state;
    public String day;
    public String time;
}
