/*
 * Paged order-list response whose result carries total, per_page, current_page and last_page as
 * ints next to the list of rows on that page.
 */
package com.lc.fxmedia.recharge.bean;

import java.util.List;

public class RechargeListBean {

    public int code;
    public String message;
    public ResultBean result;
    public static class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;
        /**
         * One order row; unlike the paging counters above, every field here stays a String, so
         * prices and statuses are not parsed.
         */
        public static class DataBean {

            public String member_id;
            public String ls_order_id;
            public String order_number;
            public String charge_number;
            public String product_id;
            public String product_name;
            public String product_desc;
            public String price;
            public String status;
            public String is_out_status;
            public String product_type;
        }
    }
}
