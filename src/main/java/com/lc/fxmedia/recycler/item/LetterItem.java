/*
 * Item whose name comes from its one constructor argument; it has no no-argument constructor.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LetterItem extends Item {
    public String name;

    public LetterItem(String letter) {
        this.name = letter;
    }
}
