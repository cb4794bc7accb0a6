/*
 * Adapter row holding only a time string.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopDateItem extends Item {
    public String time;
}
