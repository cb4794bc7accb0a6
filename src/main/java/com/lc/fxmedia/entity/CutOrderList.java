/*
 * Wraps a paged list of CutOrderItem rows.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CutOrderItem;

import java.util.ArrayList;
import java.util.List;

public class CutOrderList {

    public int code;
    public ResultBean result;


    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * Starts empty inside result, which itself starts null.
         */
        public List<CutOrderItem> data = new ArrayList<>();


    }
}
