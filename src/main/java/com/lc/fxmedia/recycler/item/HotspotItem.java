/*
 * Item for one article entry; file defaults to an empty string, and hits and goods_number are
 * Strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class HotspotItem extends Item {
    public String file = "";
    public String title;
    public String hits;
    public String article_id;
    public String goods_number;
}
