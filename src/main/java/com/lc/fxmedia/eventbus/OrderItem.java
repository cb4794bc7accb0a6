package com.lc.fxmedia.eventbus;

public class OrderItem {
    /**
     * type is a String, so compare codes with equals, not ==.
     */
    public String type; //0.全部 4.待评价
    public int tab_pos; //-1 处理订单列表 一般是刷新订单列表
}
