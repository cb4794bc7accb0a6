/*
 * Item with two titles; the one-argument constructor leaves title2 null, the two-argument one sets
 * both, and there is no no-argument constructor.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelTitleItem extends Item {
    public String title;
    public String title2;

    public MyLevelTitleItem(String title) {
        this.title = title;
    }

    public MyLevelTitleItem(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }
}
