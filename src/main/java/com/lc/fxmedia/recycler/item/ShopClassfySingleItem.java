/*
 * Same three fields as ShopClassfyOneItem, declared as a distinct row type.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopClassfySingleItem extends Item {
    public String classify_id;
    public String store_id;
    public String title;
}
