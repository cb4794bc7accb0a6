/*
 * Carries collected articles as general Item rows, with paging counters at top level.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class CollectArticleListInfo {
    public String message;
    public int code;

    public int total;
    public int per_page;
    public int current_page;
    public List<Item> list = new ArrayList<>();
}
