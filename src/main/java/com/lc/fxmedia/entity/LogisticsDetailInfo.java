/*
 * Logistics detail data: a status code and message, an int logistics status, three header items,
 * and a tracking list that starts empty.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CourierItem;
import com.lc.fxmedia.recycler.item.LogisticsGoodItem;
import com.lc.fxmedia.recycler.item.LogisticsStatusItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailInfo {
    public String message;
    public int code;

    public int status;  //物流 0 取消 1 暂无物流  2下单成功  3已发货,待收货  4已收货 5已完成;
    public CourierItem courierItem;  //快递item 串联去快递方法
    public LogisticsStatusItem logisticsStatusItem;  //物流状态的组
    public LogisticsGoodItem logisticsGoodItem;  //物流item商品
    /**
     * Typed as the base Item, so rows of different item types can share one list in order.
     */
    public List<Item> list = new ArrayList<>();  //物流链

}
