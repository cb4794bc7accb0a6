/*
 * Holds a company's id, name and code strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class Company extends Item {
    public String id;
    public String name;
    public String code;
}
