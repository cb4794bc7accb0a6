/*
 * Pairs a CarGoodItem with a String type, both set by the constructor; type is text, not a number.
 */
package com.lc.fxmedia.eventbus;

import com.lc.fxmedia.recycler.item.CarGoodItem;

public class ShopCarGood {
    public ShopCarGood(CarGoodItem goodItem, String type) {
        this.goodItem = goodItem;
        this.type = type;
    }

    public CarGoodItem goodItem;
    public String type; //1 增加 0减少
}
