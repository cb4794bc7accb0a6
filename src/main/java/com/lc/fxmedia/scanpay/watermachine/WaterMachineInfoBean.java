/*
 * Mirrors a machine info response with public fields: a numeric code and message wrapping a nested
 * WaterMachineData with the machine's identity, status, pricing text and hotline.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterMachineInfoBean {

    public int    code;
    public String message;
    public WaterMachineData data;

    public static class WaterMachineData {

        public String machine_id;
        public String machine_name;
        public String description;
        public String billing_standard;
        public int    status;
        public String status_text;
        public String hotline;
        public String consume_price;
    }
}
