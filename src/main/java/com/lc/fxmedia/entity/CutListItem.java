/*
 * Carries a goods list with paging counters and one ClssfyImageItem.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.ClssfyImageItem;

import java.util.ArrayList;
import java.util.List;

public class CutListItem {


    public int code;
    public List<GoodItem> list = new ArrayList<>();
    public int total;
    public int per_page;
    public int current_page;
    public ClssfyImageItem clssfyImageItem;
}
