/*
 * Adapter row for a shop category with classify id, store id and title.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopClassfyOneItem extends Item {
    public String classify_id;
    public String store_id;
    public String title;
}
