/*
 * Item with a name, three Strings holding numbers, and an int pb that starts at 8.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelDytjItem extends Item {
    public String name;
    public String startNumber;
    public String endNumber;
    public String current;
    public int pb = 8;//进度
}
