/*
 * Paged list of exchanged goods: result holds the counters and one page of ExchangeGoodItem rows,
 * with the list starting empty.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderDetailsList {
    /**
     * code : 1
     * result : {"current_page":1,"data":[],"total":1,"per_page":10}
     */

    public int code;
    public ResultBean result;

    public class ResultBean {
        /**
         * current_page : 1
         * data : []
         * total : 1
         * per_page : 10
         * last_page:1
         */

        public int current_page;
        public int total;
        public int per_page;
        public int last_page;
        public List<ExchangeGoodItem> data = new ArrayList<>();

        /**
         * DataBean has no fields; the rows go into data as ExchangeGoodItem.
         */
        public class DataBean {
        }
    }
}
