/*
 * Holds a code/message/data reply for a water machine order, with the order fields in the nested
 * OrderData; Gson fills it by matching JSON keys to field names.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterMachineOrderBean {
    public int code;
    public String message;
    public OrderData data;

    public static class OrderData {
        public String machine_id;
        public String order_id;
        public String order_number;
        public String billing_standard;
        /**
         * Prices stay strings, exactly as the server sends them.
         */
        public String consume_price;
        public String total_price;
    }
}
