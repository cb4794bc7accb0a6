/*
 * Item whose condation text is set through its only constructor.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelConditionItem extends Item {
    public String condation;

    public MyLevelConditionItem(String condation) {
        this.condation = condation;
    }
}
