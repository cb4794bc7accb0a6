/*
 * Paged list of hot articles: result holds the page counters and one page of DataBean rows, each
 * with an article id, goods count, title, image path and hit count, all as strings.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class HotListItem {
    /**
     * code : 1
     * result : {"current_page":1,"data":[{"article_id":"33","goods_number":"2","title":"6666","file":"/e8f441b22d7d02efc748980b05291a3f.png","hits":"36"},{"article_id":"34","goods_number":"4","title":"宿生营养早餐牛奶原味","file":"/281d0f3b0d9c4bad8ca05268686797f0.png","hits":"2"}],"total":2,"per_page":10,"last_page":1}
     */

    public int code;
    /**
     * Both result and its data list are created up front, so reading result.data on a new instance
     * gives an empty list instead of a null failure.
     */
    public ResultBean result = new ResultBean();

    public class ResultBean {
        /**
         * current_page : 1
         * data : [{"article_id":"33","goods_number":"2","title":"6666","file":"/e8f441b22d7d02efc748980b05291a3f.png","hits":"36"},{"article_id":"34","goods_number":"4","title":"宿生营养早餐牛奶原味","file":"/281d0f3b0d9c4bad8ca05268686797f0.png","hits":"2"}]
         * total : 2
         * per_page : 10
         * last_page : 1
         */

        public int current_page;
        public int total;
        public int per_page;
        /**
         * In the sample, total 2 with per_page 10 fits on one page, which matches last_page 1.
         */
        public int last_page;
        public List<DataBean> data = new ArrayList<>();

        public class DataBean {
            /**
             * article_id : 33
             * goods_number : 2
             * title : 6666
             * file : /e8f441b22d7d02efc748980b05291a3f.png
             * hits : 36
             */

            public String article_id;
            public String goods_number;
            public String title;
            public String file;
            public String hits;
        }
    }
}
