/*
 * Item row holding an id, name, number and selection flag, all given at construction; isSelect is
 * public, so selection can be toggled later.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

public class MultipleShopView extends Item{
    public MultipleShopView(int id, String name, String number, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.isSelect = isSelect;
    }
    public int id;
    public String name;
    public String number;
    public boolean isSelect;
}
