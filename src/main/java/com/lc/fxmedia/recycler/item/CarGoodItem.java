/*
 * A cart goods row built on GoodItem, holding stock, shelf status, store, goods and product ids,
 * pricing-related values and the cart id, all as strings except inventory.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.GoodItem;

public class CarGoodItem extends GoodItem {

    /**
     * id : 4
     * is_putaway : 1
     * store_name : 名茶小店
     * store_id : 15
     * goods_id : 17
     * products_id : 20
     * title : 广西横县特级茉莉花茶一级花草茶冷泡花果茶叶包装袋花蕾150g
     * attr : 1111
     * member_id : 0
     * spread : 10
     * goods_attr : []
     */

    public String id;
    public int inventory;
    public String is_putaway;
    public String store_name;
    public String store_id;
    public String goods_id;
    public String products_id;
    public String title;
    public String file;
    public String thumb_img;
    public String attr;
    public String spread;
    public String rebate_percentage;
    public String goods_attr;
    public String member_id;
    public String store_status;
    public String goods_classify_id;
    public String cart_id;


    /**
     * Passes the given ShopItem on to GoodItem's constructor; with no no-argument constructor
     * declared, every CarGoodItem must be created with one.
     */
    public CarGoodItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }

}
