/*
 * Item with time, attr and evaluate Strings, all null by default.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyEvalauateTimeItem extends Item {
    public String time;
    public String attr;
    public String evaluate;
}
