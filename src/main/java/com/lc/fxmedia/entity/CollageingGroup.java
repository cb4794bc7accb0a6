/*
 * Holds the entries of one row; BaseBroList puts at most two entries in each group it builds.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CollageBroItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class CollageingGroup extends Item {

    public List<CollageBroItem.CollageingGroupList> list = new ArrayList<>();
}
