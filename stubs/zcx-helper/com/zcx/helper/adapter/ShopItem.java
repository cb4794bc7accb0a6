// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import java.util.ArrayList;
import java.util.List;

/** A shop row of a cart; its goods and its bottom row attach themselves when built on it. */
public class ShopItem extends CarItem {

    public List<GoodItem> goods = new ArrayList<>();

    public CarBottomItem bottomItem;
}
