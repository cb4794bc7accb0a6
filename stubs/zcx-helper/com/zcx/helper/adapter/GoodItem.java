// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

/**
 * A goods row of a cart, listed in its shop's goods when built on one. isCheck marks it chosen
 * for settlement, isDelete marks it chosen in delete mode; price x number is its amount.
 */
public class GoodItem extends CarItem {

    public ShopItem shopItem;

    public int number;

    public float price;

    public boolean isCheck;

    public boolean isDelete;

    public GoodItem(ShopItem shopItem) {
        this.shopItem = shopItem;
        if (shopItem != null) {
            shopItem.goods.add(this);
        }
    }
}
