/*
 * Holds one record's order, time, type, state, money and id, all as strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CashConItem extends Item {

    public String order;
    public String time;
    public String type;
    public String state;
    public String money;
    public String id;

}
