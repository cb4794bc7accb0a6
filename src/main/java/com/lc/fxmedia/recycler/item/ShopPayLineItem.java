/*
 * Field-less adapter row, told apart only by its type.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopPayLineItem extends Item {
}
