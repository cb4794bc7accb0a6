/*
 * Item with a single name field and no constructor, unlike LetterItem.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class Letter extends Item {
    public String name;
}
