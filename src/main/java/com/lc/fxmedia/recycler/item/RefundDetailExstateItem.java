/*
 * Refund detail row for state, time, number, contact address and phone, plus the take name, take
 * id and return type.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailExstateItem extends Item {
    public String state;
    public String time;
    public String number;
    public String name;
    public String address;
    public String contacts_phone;
    public String take_name;
    public String take_id;
    public String return_type;
}
