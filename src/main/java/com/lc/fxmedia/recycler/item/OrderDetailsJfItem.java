/*
 * Adapter row with a shop's title, id, phone and points value.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderDetailsJfItem extends Item {
    public String shop_title;
    public String jf;
    public String shop_id;
    public String phone;//店铺电话 如果不为零撸的话则不显示 积分
}
