/*
 * Holds one recommendation row: a type plus image, name and title strings and an is_lgn flag.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class BusinessRecommendItemData extends Item {

     //活动/商品/店铺
    public String type;
    public String img;
    public String name;
    public String title;
    public boolean is_lgn;

}
