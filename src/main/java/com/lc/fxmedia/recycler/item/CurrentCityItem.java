/*
 * Holds a single city string, which stays null until assigned.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 当前城市
 */
public class CurrentCityItem extends Item {
    public String city;
}
