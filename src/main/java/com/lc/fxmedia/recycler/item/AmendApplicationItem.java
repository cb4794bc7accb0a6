/*
 * Holds one order-goods row, with every field a string except distribution_type, plus the ids
 * needed to refer to its order attachment, goods entry and refund.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class AmendApplicationItem extends Item {

    public String status;//订单列表状态 1显示举报，2订单列表状态,//1-待发货；2-待收货；3-待评价；4-退款列表；5-已完成；6-已取消；7-已删除
    public String order_attach_id;
    public int distribution_type;
    public String goods_name;
    public String attr;
    public String quantity;
    public String single_price;
    public String order_attach_status;
    public String file;

    public String order_goods_id;
    //1为申请退款 2为退货退款 3为换货申请
    public String order_goods_status;
    public String order_goods_refund_id;
}
