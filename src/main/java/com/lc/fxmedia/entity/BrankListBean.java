/*
 * Wraps a paged list of ShopListItem rows; result is created eagerly.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class BrankListBean {

    public class ResultBean {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<ShopListItem> data = new ArrayList<>();
    }


    public int code;
    public ResultBean result = new ResultBean();

}
