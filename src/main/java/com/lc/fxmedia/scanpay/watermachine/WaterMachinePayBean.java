/*
 * Holds a code/message/data reply for a payment, with order and price details in PayData, filled
 * by Gson.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterMachinePayBean {
    public int code;
    public String message;
    public PayData data;

    public static class PayData {
        public String order_id;
        public String order_number;
        public String pay_price;
        public String pay_status;
    }
}
