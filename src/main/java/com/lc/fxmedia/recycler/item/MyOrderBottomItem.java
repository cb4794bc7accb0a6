/*
 * CarBottomItem subclass that adds nothing; its constructor only passes the ShopItem on to the
 * superclass.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.CarBottomItem;

public class MyOrderBottomItem extends CarBottomItem {
    public MyOrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);

    }
}
