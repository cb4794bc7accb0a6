/*
 * Holds a city name string, supplied when the item is constructed.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CityItem extends Item {

    public CityItem(String name) {
        this.name = name;
    }

    public String name;
}
