/*
 * One page of a goods list with status fields, paging counters and a discount value.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class GoodListInfo {
    public String message;
    public int code;
    public List<GoodsItem> list = new ArrayList<>();
    /**
     * Holds GoodItem rows next to list, which holds GoodsItem rows; both lists start empty, so
     * neither needs a null check before it is read.
     */
    public List<GoodItem> singlelist = new ArrayList<>();

    public int current_page;  //当前页
    public int per_page;  //每页多少条
    public int total;  //总数
    public int last_page;  //总页数

    public int discount;

    public GoodListInfo(boolean isForm) {
    }
}
