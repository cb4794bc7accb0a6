/*
 * Item subclass that adds no fields or methods of its own.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MultiWntjItem extends Item {//多商户商品推荐的
}
