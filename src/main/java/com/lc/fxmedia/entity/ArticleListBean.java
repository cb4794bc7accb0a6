/*
 * Wraps a paged list of ShopDynimicItem rows under a status code.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.ShopDynimicItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleListBean {

    public int code;
    public ResultBean result;

    /**
     * Unlike most result wrappers here, this one is static, so it can be created without an outer
     * instance.
     */
    public static class ResultBean {

        public int current_page;
        public int total;
        public int per_page;
        public int last_page;
        public List<ShopDynimicItem> data = new ArrayList<>();


    }
}
