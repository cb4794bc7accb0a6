/*
 * Marker recycler row with no fields; its type alone distinguishes it.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopTypeItem extends Item {
}
