/*
 * Item for one entry with goods, cart, store and status fields, all Strings except inventory.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvalidGoodItem extends Item {
    public String thumb_img;
    public String id;
    public String goods_id;
    public String goods_attr;
    public String member_id;
    public String title;
    public String attr;
    public String spread;
    public String rebate_percentage;
    public String store_name;
    public String store_status;
    public String is_putaway;
    public String cart_id;
    /**
     * The only int field here, so it reads as 0 when never assigned.
     */
    public int inventory;
}
