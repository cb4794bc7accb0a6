/*
 * Item carrying a single address String, null until assigned.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsTopItem extends Item {
    public String address;
}
