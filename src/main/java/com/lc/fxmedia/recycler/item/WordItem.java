/*
 * Recycler row pairing a file reference with a goods identifier.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class WordItem extends Item {

    public String file;
    public String goods_id;
}
