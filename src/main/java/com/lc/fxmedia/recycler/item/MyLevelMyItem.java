/*
 * Item for a user's level block with picture, ids and name, plus a nested list of Items that
 * starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class MyLevelMyItem extends Item {
    public String pic;
    public int id;
    public String name;
    public String level_id;
    public String distribution_id;
    public List<Item> list = new ArrayList<>();
}
