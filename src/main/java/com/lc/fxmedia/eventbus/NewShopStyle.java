/*
 * Carries an int type plus style items: each constructor sets type and at most one of styleItem
 * and smallItem, and the item fields it does not set stay null.
 */
package com.lc.fxmedia.eventbus;

import com.lc.fxmedia.recycler.item.ShopStyleItem;
import com.lc.fxmedia.recycler.item.ShopStyleSmallItem;

public class NewShopStyle {
    //是否刷新数据显示
    public NewShopStyle(int type, ShopStyleItem styleItem) {
        this.type = type;
        this.styleItem = styleItem;
    }

    public NewShopStyle(int type, ShopStyleSmallItem smallItem) {
        this.type = type;
        this.smallItem = smallItem;
    }
    public NewShopStyle(int type) {
        this.type = type;
    }

    public ShopStyleSmallItem smallItem;

    public ShopStyleItem styleItem;

    public int type; //0单列 1双列

}
