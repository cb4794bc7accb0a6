/*
 * One page of GoodsItem rows with a status code and paging counters; the list starts empty.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfo {

    public int code;
    public List<GoodsItem> list = new ArrayList<>();

    public int current_page;  //当前页
    public int per_page;  //每页多少条
    public int total;  //总数

}
