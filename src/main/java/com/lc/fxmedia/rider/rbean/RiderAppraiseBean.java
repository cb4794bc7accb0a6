/*
 * Holds a parsed rider evaluation page: code and message, counts of bad, good and total, and a
 * page block with paging numbers and a list of entries.
 */
package com.lc.fxmedia.rider.rbean;

import java.util.List;

public class RiderAppraiseBean {

    public int code;
    public CountBean count;
    public DataBeanX data;
    public String message;

    public static class CountBean {

        public int bad;
        public int goods;
        public int total;
    }

    public static class DataBeanX {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String content;
            public String create_time;
            public InfoBean info;
            /**
             * is_satisfied is an int here, while the request field of the same name in
             * RiderAppraisePost is a String.
             */
            public int is_satisfied;
            public int member_id;
            public int rider_evaluate_id;
            public int store_id;

            public static class InfoBean {

                public String file;
                public String name;
            }
        }
    }
}
