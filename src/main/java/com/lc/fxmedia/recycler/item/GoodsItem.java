/*
 * Item grouping other Items in a list that starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodsItem extends Item {
    public List<Item> list = new ArrayList<>();
}
