/*
 * Item for a navigation entry: five String fields and a boolean that defaults to false.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class HomeNavItemData extends Item {

    public String goods_classify_id;
    public String img;
    public String name;
    public String type;
    public String title;
    public boolean is_lgn;//是否需要登录

}
