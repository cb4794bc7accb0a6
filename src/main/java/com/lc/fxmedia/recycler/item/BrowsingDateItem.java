/*
 * A ShopItem subtype carrying two date strings, today and date.
 */
package com.lc.fxmedia.recycler.item;

public class BrowsingDateItem extends com.zcx.helper.adapter.ShopItem {

    public String today;
    public String date;

}
