/*
 * Paged draw record response: data holds the page counters and one page of MyLuckDrawItem rows.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.MyLuckDrawItem;

import java.util.List;

public class MyLuckDrawBean {
    /**
     * code : 1
     * message : 操作成功
     * data : {"current_page":1,"data":[{"activity_money_id":"7","status_text":"已领取","num":"1","code":"18000004"}],"total":1,"per_page":10,"last_page":1}
     */

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {
        /**
         * current_page : 1
         * data : [{"activity_money_id":"7","status_text":"已领取","num":"1","code":"18000004"}]
         * total : 1
         * per_page : 10
         * last_page : 1
         */

        public int current_page;
        public int total;
        public int per_page;
        public int last_page;
        /**
         * Not created up front, so it stays null until filled; in the sample, total 1 with
         * per_page 10 fits on one page, which matches last_page 1.
         */
        public List<MyLuckDrawItem> data;

    }
}
