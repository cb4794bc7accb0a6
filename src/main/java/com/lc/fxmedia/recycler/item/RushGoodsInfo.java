/*
 * Result holder for a rush-sale page. It carries the goods list, the ending countdown row, an
 * AsyViewLayout list, the response code and message, and paging counts with the current time. Only
 * goodItems is created up front; the other object fields start null.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodItem;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购商品
 */

public class RushGoodsInfo {
    public List<GoodItem> goodItems=new ArrayList<>();
    public NewRimeItem  newRimeItem;//结束倒计时
    public AsyViewLayout.AsyList asyList;
    public int code;
    public String message;
    public int current_page;          //当前标签页
    public int per_page;         //每页显示条数
    public int total;            //所有的数据
    public long current_time;   //当前时间(整数)
}
