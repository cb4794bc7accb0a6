/*
 * Packs entries into CollageingGroup items of at most two, adding each full group when a third
 * entry arrives.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CollageBroItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

public class BaseBroList extends ArrayList<Item> {

    private CollageingGroup goodsItem;

    public void add(CollageBroItem.CollageingGroupList p, boolean isEnd) {
        if (goodsItem == null) {
            goodsItem = new CollageingGroup();
        }
        if (goodsItem.list.size() == 2) {
            add(goodsItem);
            goodsItem = new CollageingGroup();
        }
        goodsItem.list.add(p);
        // The last entry must pass true, or its group stays pending in goodsItem and is never
        // added.
        if (isEnd) {
            add(goodsItem);
            goodsItem = null;
        }
    }
}
