/*
 * Paged goods ranking: status, paging numbers and a GoodItem list that starts empty rather than
 * null.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class RankingGoodListInfo {

    public int code;
    public String message;
    public int total;
    public int current_page;
    public int per_page;
    public List<GoodItem> list = new ArrayList<>();
}
