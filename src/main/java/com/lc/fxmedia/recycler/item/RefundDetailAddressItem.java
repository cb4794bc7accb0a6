/*
 * Adapter row holding a name, phone and address.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailAddressItem extends Item {
    public String name;
    public String phone;
    public String address;
}
