/*
 * Item for an order's money summary; payMoney is a float, while the other amounts are Strings,
 * with jf defaulting to "0".
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class InstructionsOrderMoneyItem extends Item {
    public float payMoney;
    public String pocketmoney;
    public String couponmoney;
    public String goodmoney;
    public String jf = "0";
    public String goods_id;
    public String is_free;
    public String total_free_price;
}
