/*
 * Serializable adapter row with order number, order and pay times, message and a numeric pay
 * channel code.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

public class OrderExpressItem extends Item implements Serializable {
    public String orderNumber;//订单号
    public String orderTime;//下单时间
    public String pay_time;//支付时间
    public String message;//留言
    public int pay_channel;
}
