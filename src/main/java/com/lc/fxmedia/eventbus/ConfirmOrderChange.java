/*
 * Bundles the goods, bottom and public order items with an Address and a date-time string. With no
 * constructor, every field starts null and must be assigned directly.
 */
package com.lc.fxmedia.eventbus;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderPublicItem;

public class ConfirmOrderChange {
    public OrderGoodItem orderGoodItem;
    public OrderBottomItem orderBottomItem;
    public OrderPublicItem orderPublicItem;
    public Address address;
    public String tcsdDateTime; //同城订单时有
}
