/*
 * Holds a code/message/data reply describing an order's payment state, with the details in the
 * nested StatusData; each field name matches its JSON key so Gson can fill it.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterMachineOrderStatusBean {
    public int code;
    public String message;
    public StatusData data;

    public static class StatusData {
        public String order_id;
        public String order_number;
        public String pay_status;
        public String pay_price;
        public String consume_price;
        public String pay_type;
        public String total_amount;
        public String quantity;
        public String billing_standard;
        /**
         * Every value, including amounts and the time, is kept as a raw string.
         */
        public String finish_time;
    }
}
