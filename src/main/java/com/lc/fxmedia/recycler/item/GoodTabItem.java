/*
 * Item holding two GoodItem lists, recommend and ranking, both initialized empty, plus shop and
 * classify ids that start null.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodTabItem extends Item {
    public List<GoodItem> recommend = new ArrayList<>();
    public List<GoodItem> ranking = new ArrayList<>();
    public String shop_id;
    public String goods_classfy_id;
}
