/*
 * Item for a goods row; thumb defaults to an empty string, while title and price start null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsGoodItem extends Item {
    public String thumb = "";
    public String title;
    public String price;
}
