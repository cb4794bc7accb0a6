/*
 * Holds a single name string, supplied when the row is constructed.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CashZysxItem extends Item {

    public String name;

    public CashZysxItem(String name) {
        this.name = name;
    }
}
