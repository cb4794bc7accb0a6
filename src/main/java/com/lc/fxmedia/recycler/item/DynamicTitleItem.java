/*
 * Holds a title row's logo, title, store name, state, hit and store id; logo, store name and state
 * default to empty strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

public class DynamicTitleItem extends Item implements Serializable {
    public String logo = "";
    public String title;
    public String store_name = "";
    public String state = "";
    public String hit;
    public String store_id;

}
