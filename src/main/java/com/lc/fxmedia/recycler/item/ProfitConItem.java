/*
 * Adapter row for one profit entry, holding the buyer's nickname and avatar, the goods name, price
 * and money, a file, the order time and a distribution id.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 1、成员,2、月收益
 */

public class ProfitConItem extends Item {
    public String goods_name;
    public String nickname;
    public String price;
    public String money;
    public String avatar;
    /**
     * 1买家已收货(买家已确认收货) *
     * 2已发货(商家已发货) *
     * 3未付款(属于未付款订单) *
     * 4售后中(买家申请了退款) *
     * 5卖家已收货(卖家已确认收货) *
     * 6待发货(买家已下单付款) *
     * 100等待自提(买家选择了自提, 店铺确认了) *
     * 101申请自提
     * 102申请自提拒绝
     */
    public String type;
    public String file;
    public String underOrder_time;
    public String distribution_id;

}
