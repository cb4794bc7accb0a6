/*
 * Recycler row for a top-level style category, holding its selection and expanded state and its
 * list of child subcategories.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopStyleItem extends Item {

    public String classify_id;
    public boolean isChoose;
    public boolean isSpread;
    public String title;
    public List<ShopStyleSmallItem> list = new ArrayList<>();
}
