/*
 * Ranking response whose inner ResultBean holds paging numbers and a ShopListItem list that starts
 * empty, while the ResultBean itself starts null.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class RankingShopList {

    public int code;
    public ResultBean result;

    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<ShopListItem> data = new ArrayList<>();
    }
}
