/*
 * One goods line in order confirmation, nested under a shop row through the helper GoodItem.
 * Price, discount and freight are floats, while ids, attributes and cart id stay strings. The
 * attribute list starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodItem extends GoodItem implements Serializable {
    public String id;
    public String title;
    public float single_price;
    public float discount_price;
    public float freight;
    public String thumb_img;
    public String attr;
    public List<GoodAttributeEntity> list=new ArrayList<>();
    public boolean isCar;
    public String cart_id;
    public String store_id;
    public String goods_id;
    public String goods_attr;

    /**
     * Links the goods line to its parent shop row.
     */
    public OrderGoodItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
