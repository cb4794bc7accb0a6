/*
 * Item holding two titles, set through its only constructor; both fields are public and can be
 * reassigned later.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class HomeWntjItem extends Item {
    public String title1, title2;

    public HomeWntjItem(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
    }
}
