/*
 * Pairs a number with a company string for one courier row.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CourierItem extends Item {

    public String number;
    public String company;

}
