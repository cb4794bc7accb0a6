/*
 * Adapter row with a refund amount and its channel.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailMoneyItem extends Item {
    public String money;
    public String channel;
}
