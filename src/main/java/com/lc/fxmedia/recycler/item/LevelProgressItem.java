/*
 * Item holding two int levels, both 0 until assigned.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LevelProgressItem extends Item {
    public int myLevel;
    public int currentLevel;
}
