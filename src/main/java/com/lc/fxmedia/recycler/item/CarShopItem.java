/*
 * A ShopItem subtype for a cart store group, holding the shop id, coupon status, title and goods
 * classify id.
 */
package com.lc.fxmedia.recycler.item;

public class CarShopItem extends com.zcx.helper.adapter.ShopItem {

    /**
     * id : 15
     * coupon_status : 0
     * title : 名茶店铺
     * goods_classify_id : 0
     */

    public String shop_id;
    public String coupon_status;
    public String title;
    public String goods_classify_id;

}
