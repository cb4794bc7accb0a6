/*
 * Recycler row holding just the goods display style code.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

// 全部商品选项卡
public class ShopTabItem extends Item {

    public String goods_style;
}
