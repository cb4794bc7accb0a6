/*
 * Recycler row wrapping a mutable, initially empty list of nested rows.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopsItem extends Item {

    public List<Item> list = new ArrayList<>();
}
