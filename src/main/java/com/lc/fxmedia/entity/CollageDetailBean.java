/*
 * Carries group-buy detail: paging counters, a goods list, and one CollinglItem.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CollinglItem;
import com.lc.fxmedia.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class CollageDetailBean {

    public int code;
    public int stillleft;
    public int total;
    public int per_page;
    public int current_page;
    public String message;
    /**
     * Both ids start as non-null strings.
     */
    public String group_activity_attach_id = "";
    public String member_id = "";

    public List<GoodsItem> list = new ArrayList<>();

    /**
     * No initializer, so this stays null until it is assigned.
     */
    public CollinglItem collinglItem;
}
