/*
 * Carries the order state and the order-goods and after-sale ids for one list row.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class AfterBottomItem extends Item {

    public String state;//订单状态

    public String order_goods_id;//订单商品id

    public String order_goods_refund_id;//订单售后id
}
