/*
 * Holds a named option with a type, an id and a chosen flag; toString returns the name, so string
 * conversion yields it, or null when it is unset.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

public class ExpressAddressItem extends Item implements Serializable {

    public String name;

    public int type;

    public boolean isChoose;

    public String id;

    @Override
    public String toString() {
        return name;
    }
}
