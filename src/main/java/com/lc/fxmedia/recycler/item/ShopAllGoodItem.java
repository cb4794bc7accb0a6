/*
 * Adapter row holding only a store id.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopAllGoodItem extends Item {
    public String store_id;
}
