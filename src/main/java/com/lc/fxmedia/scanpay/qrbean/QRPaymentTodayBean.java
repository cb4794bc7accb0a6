/*
 * Gson target for the my/collect_pay_list reply: data holds one page of transaction rows plus
 * paging counters, and info holds summary totals.
 */
package com.lc.fxmedia.scanpay.qrbean;

import java.util.List;

public class QRPaymentTodayBean {

    /**
     * code : 0
     * message : 获取成功!
     * data : {"current_page":1,"data":[{"member_flow_id":"295","user_type":"1","friend_id":"","nickname":"","change_free_money":"0.0056649","create_time":"2022-03-30 11:43:57","avatar":""},{"member_flow_id":"294","user_type":"1","friend_id":"","nickname":"","change_free_money":"0.00092600","create_time":"2022-03-30 11:34:50","avatar":""}],"first_page_url":"...","from":1,"last_page":17,"per_page":"8","to":8,"total":136}
     * info : {"sum_number":"135","in_sum_price":"20.13583268","out_sum_price":"50","sum_price":"-29.86416732"}
     */

    public int code;
    public String message;
    public DataBean data;
    public InfoBean info;

    /**
     * Only current_page, last_page, per_page, total and data are kept; keys such as
     * first_page_url, from and to are dropped by Gson. In the sample, total 136 at per_page 8
     * gives 136 / 8 = 17 pages, matching last_page 17.
     */
    public static class DataBean {
        /**
         * current_page : 1
         * data : [{"member_flow_id":"295","user_type":"1","friend_id":"","nickname":"","change_free_money":"0.0056649","create_time":"2022-03-30 11:43:57","avatar":""},{"member_flow_id":"294","user_type":"1","friend_id":"","nickname":"","change_free_money":"0.00092600","create_time":"2022-03-30 11:34:50","avatar":""}]
         * first_page_url : ...
         * from : 1
         * last_page : 17
         * per_page : 8
         * to : 8
         * total : 136
         */

        public int current_page;
        public int last_page;
        /**
         * per_page arrives quoted, as "8", yet Gson reads a numeric string into this int.
         */
        public int per_page;
        public int total;
        public List<ListBean> data;
    }

    /**
     * Totals are Strings; in the sample, sum_price is in_sum_price minus out_sum_price:
     * 20.13583268 - 50 = -29.86416732.
     */
    public static class InfoBean {
        /**
         * sum_number : 135
         * in_sum_price : 20.13583268
         * out_sum_price : 50
         * sum_price : -29.86416732
         */

        public String sum_number;
        public String in_sum_price;
        public String out_sum_price;
        public String sum_price;
    }

    public static class ListBean {
        /**
         * member_flow_id : 295
         * user_type : 1
         * friend_id :
         * nickname :
         * change_free_money : 0.0056649
         * create_time : 2022-03-30 11:43:57
         * avatar :
         */

        public String member_flow_id;
        public String user_type;
        public String friend_id;
        public String nickname;
        public String change_free_money;
        public String create_time;
        public String avatar;
        /**
         * sort has no key in the sample reply, so it stays null whenever the server omits it.
         */
        public String sort;
    }
}
