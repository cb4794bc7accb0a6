/*
 * A collected-store row built on GoodItem and marked Serializable, holding store id, name, logo,
 * invalid flag and collect ids; creating one needs a ShopItem passed to GoodItem.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;

/**
 * 文 件 名: CollectShopItem
 * 描    述: 收藏店铺
 */
public class CollectShopItem extends GoodItem implements Serializable {

    public String store_id;
    public String store_name;
    public String logo;

    public String is_invalid;
    public String collect_store_id;
    public String collect;

    public CollectShopItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
