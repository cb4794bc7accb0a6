package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 文 件 名: CarEmptyItem
 * 描    述: 购物车空数据
 */
public class CarEmptyItem extends Item {
}
