/*
 * Shop banner row; recomme_file starts as an empty string, not null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 店铺轮播图
 */

public class ShopBannerItem extends Item {
    public String goods_id;
    public String recomme_file = "";
}
