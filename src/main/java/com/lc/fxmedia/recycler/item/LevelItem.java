/*
 * Item for one level entry with a name, two level numbers, a last-entry flag and a position.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LevelItem extends Item {
    public String name;
    public int myLevel;
    public int currentLevel;
    public boolean isLast;
    public int position;
}
