/*
 * Subcategory recycler row linked to its parent through parent_id, with a selection flag.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopStyleSmallItem extends Item {

    public String classify_id;
    public String parent_id;
    public String title;

    public boolean isChoose;
}
