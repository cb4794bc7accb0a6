/*
 * Holds one group-buy order row: status, goods name, file, group size, price and the order, goods
 * and group activity ids, all as strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CollageOrderItem extends Item {

    public String status;//订单列表状态 1显示举报，2订单列表状态,//1-待发货；2-待收货；3-待评价；4-退款列表；5-已完成；6-已取消；7-已删除
    public String order_attach_id;
    public String goods_name;
    public String file;
    public String group_num;
    public String single_price;
    public String goods_id;
    public String group_activity_id;
    public String group_activity_attach_id;
}
