/*
 * Marker recycler row with no fields of its own.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class TypeChooseItem extends Item {
}
