/*
 * Wraps a paged list of collected shops.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CollectShopItem;

import java.util.List;

public class CollectShopBean {

    public int code;
    public ResultBean result;


    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * Not initialized, so this may be null.
         */
        public List<CollectShopItem> data;
    }
}
