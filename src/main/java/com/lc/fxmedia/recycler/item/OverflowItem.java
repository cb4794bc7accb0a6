/*
 * Field-less adapter row; only its type sets it apart.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class OverflowItem extends Item {
}
