/*
 * Item with express code, number and company; state defaults to an empty string, not null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsStatusItem extends Item {
    public String expressCode;
    public String expressNo;
    public String expressCompany;
    public String state = "";
}
