/*
 * Adapter row pairing a goods id with its file reference.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewItem extends Item {
    public String goods_id;
    public String file;
}
