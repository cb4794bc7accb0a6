/*
 * One page of favorited items, with the current and last page numbers, the page size and the
 * total.
 */
package com.lc.fxmedia.im.entity;

import com.lc.fxmedia.entity.FxCollectItem;

import java.util.List;

public class MessageFavoriteListEntity {
    public int current_page;
    public List<FxCollectItem> data;
    public int last_page;
    public int per_page;
    public int total;
}
