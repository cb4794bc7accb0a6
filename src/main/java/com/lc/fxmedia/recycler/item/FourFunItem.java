package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 中介收藏商品足迹
 */
public class FourFunItem extends Item {
}
