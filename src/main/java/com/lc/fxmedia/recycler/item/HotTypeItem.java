/*
 * Item for one typed section with title, type, ids and content; file defaults to empty, and the
 * GoodItem list starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotTypeItem extends Item {
    public String title;
    public String type;
    public String file = "";
    public String adv_id;
    public String content;
    public String goods_classify_id;
    public List<GoodItem> list = new ArrayList<>();
}
