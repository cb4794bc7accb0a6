// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

/** The bottom (summary) row of a shop in a cart; becomes the shop's bottomItem. */
public class CarBottomItem extends CarItem {

    public ShopItem shopItem;

    public CarBottomItem(ShopItem shopItem) {
        this.shopItem = shopItem;
        if (shopItem != null) {
            shopItem.bottomItem = this;
        }
    }
}
