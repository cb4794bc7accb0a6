/*
 * One page of product comments: a status message and code, the comment items (the list starts
 * empty), a tab item and the paging counters.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentTabItem;

import java.util.ArrayList;
import java.util.List;

public class GoodCommentInfo {
    public String message;
    public int code;
    public List<GoodDeatilsComentItem> list = new ArrayList<>();
    public GoodDeatilsComentTabItem tabItem;

    public int current_page;  //当前页
    public int per_page;  //每页多少条
    public int total;  //总数
}
