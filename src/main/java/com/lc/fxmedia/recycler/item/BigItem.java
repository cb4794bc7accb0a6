/*
 * Pairs a goods id with a file string for one list row.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class BigItem extends Item {
    public String goods_id;
    public String file;
}
