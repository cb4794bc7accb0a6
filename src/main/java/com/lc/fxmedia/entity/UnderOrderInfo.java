/*
 * Groups a response code, a message and paging counters with three recycler item objects (shop,
 * money, express), so that one object carries an order's display data; nothing here fills or
 * checks them.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.InstructionsOrderMoneyItem;
import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;

public class UnderOrderInfo {
    public int code;
    public String message;
    public int current_page;
    public int per_page;
    public int total;
    public OrderShopItem orderShopItem;
    public InstructionsOrderMoneyItem moneyItem;
    public OrderExpressItem orderExpressItem;
}
