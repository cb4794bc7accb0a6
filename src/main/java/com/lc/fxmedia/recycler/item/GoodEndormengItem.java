/*
 * Item holding seven distribution-related values, all kept as Strings and null until assigned;
 * nothing here parses or checks them.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodEndormengItem extends Item {
    public String distri_money;
    public String distribution_is_open;
    public String is_distribution;
    public String is_distributor;
    public String distribution_id;
    public String distribution_accumulative;
    public String distribution_accumulative_price;
}
