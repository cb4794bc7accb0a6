/*
 * Item with a number String and car_ids, which defaults to an empty string.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvalidTitleItem extends Item {
    public String number;
    public String car_ids = "";
}
