/*
 * Response for a single order: a status code, a message and one result object. Every order field
 * arrives as a string, including ids, charge number, product details, status, times, region,
 * creation and payment times, id card number and payment channel.
 */
package com.lc.fxmedia.recharge.bean;

public class LifeOrderInfoBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String member_id;
        public String ls_order_id;
        public String trade_no;
        public String order_number;
        public String charge_number;
        public String product_id;
        public String product_name;
        public String product_desc;
        public String price;
        public String status;
        public String times;
        public String is_out_status;
        public String product_type;
        public String area;
        public String city;
        public String create_time;
        public String pay_time;
        public String id_card_no;
        public String need_ytype;
        public String pay_channel;
    }
}
