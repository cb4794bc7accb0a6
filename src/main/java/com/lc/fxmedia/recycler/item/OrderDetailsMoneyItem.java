/*
 * Adapter row for an order's money breakdown of goods amount, coupon, red packet, freight and
 * discount. Amounts are strings except discount_price, which is a float.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderDetailsMoneyItem extends Item {
    public String order_type;
    public String money; //商品金额
    public String coupon; //优惠券
    public String pocket; //红包
    public float discount_price;
    public String is_free; //1零撸订单 2非零撸订单
    public String total_free_price; //基价
    public String goodMoney;
    public String fright;
    public String specialmoney;
}
