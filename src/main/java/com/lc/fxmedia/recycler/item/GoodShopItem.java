/*
 * Item for the store block of a goods detail; logo defaults to an empty string, while the others
 * start null or false.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodShopItem extends Item {
    public String logo = "";
    public String title;
    public String goodnumber;
    public String shop_id;
    public String store_phone;
    public String full_name;
    public boolean is_able_view_phone;//是否可以查看手机号码
}
