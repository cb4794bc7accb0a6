/*
 * Holds one ShopPayTypeItem and has no constructor, so the field starts null.
 */
package com.lc.fxmedia.eventbus;

import com.lc.fxmedia.recycler.item.ShopPayTypeItem;

public class PayType {
    public ShopPayTypeItem shopPayTypeItem;
}
