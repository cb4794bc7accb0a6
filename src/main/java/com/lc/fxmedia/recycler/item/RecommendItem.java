/*
 * Adapter row with title, content and a list of entity GoodItem, not the adapter GoodItem.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class RecommendItem extends Item {
    public String title;
    public String content;
    public List<GoodItem> list=new ArrayList<>();
}
