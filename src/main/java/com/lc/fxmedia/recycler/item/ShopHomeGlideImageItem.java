/*
 * Adapter row wrapping a list of ShopLongImageItem entries, empty by default.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 包括 精选好店 人气商店 猜你喜欢
 */

public class ShopHomeGlideImageItem extends Item {
    public List<ShopLongImageItem> longImageItems=new ArrayList<>();
}
