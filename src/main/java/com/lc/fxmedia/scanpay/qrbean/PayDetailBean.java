/*
 * Gson target for the my/collect_pay_info reply: one transaction's order number, parties, remarks,
 * time and amount under data.
 */
package com.lc.fxmedia.scanpay.qrbean;

public class PayDetailBean {
    /**
     * code : 0
     * message : 成功
     * data : {"order_number":"NO202204291245047197195180392","head_title":"交易金额","user_real_name":"","user_phone":"","remarks":"","user_type_val":"收款人","create_time":"2022-04-29 12:45:04","change_money_val":"1.6371","user_type":"1","pay_type":"","avatar":""}
     */

    public int code;
    public String message;
    public DataBean data;

    /**
     * Gson drops reply keys that have no matching field, so the user_type key in the sample reply
     * is not kept here.
     */
    public static class DataBean {
        /**
         * order_number : NO202204291245047197195180392
         * head_title : 交易金额
         * user_real_name :
         * user_phone :
         * remarks :
         * user_type_val : 收款人
         * create_time : 2022-04-29 12:45:04
         * change_money_val : 1.6371
         * user_type : 1
         * pay_type :
         * avatar :
         */

        public String order_number;
        public String head_title;
        public String user_real_name;
        public String user_phone;
        public String remarks;
        public String user_type_val;
        public String create_time;
        /**
         * The amount is a String, keeping text such as 1.6371 exactly as sent instead of rounding
         * it through a double.
         */
        public String change_money_val;
        public String pay_type;
        public String avatar;
    }
}
