/*
 * Selectable red-packet entry nested under a shop row through the helper GoodItem. Amounts and
 * times are strings; isChoose marks the current pick and starts false.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;

public class RedPocketItem extends GoodItem implements Serializable {
    public String title;
    public String full_subtraction_price;
    public String actual_price;
    public String start_time;
    public String end_time;
    public String id;
    public String collect_id;
    public String type;
    public boolean isChoose;

    /**
     * Binds the entry to its parent shop row.
     */
    public RedPocketItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
