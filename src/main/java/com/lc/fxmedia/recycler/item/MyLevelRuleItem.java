/*
 * Item with pic, title, uprule and downrule Strings, null until assigned.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelRuleItem extends Item {
    public String pic;
    public String title;
    public String uprule;
    public String downrule;
}
