/*
 * Holds a parsed frozen-record response: a code and a list of records, each with store, consignee
 * and address text, two coordinate pairs, money, status and several timestamps. Gson matches JSON
 * keys to these field names exactly, so renaming a field leaves it at its default value.
 */
package com.lc.fxmedia.rider.rbean;

import java.util.List;

public class FrozenRecordBean {

    public int code;
    public List<ResultBean> result;

    public static class ResultBean {

        public String address;
        public String address_area;
        public String address_city;
        public String address_details;
        public double address_lat;
        public double address_lng;
        public String address_street;
        public String area;
        public String city;
        public String complete_time;
        public String consignee_name;
        public String consignee_phone;
        public String create_time;
        public String explain;
        public double lat;
        public double lng;
        public String money;
        public String order_attach_number;
        public String phone;
        public String receipt_time;
        public String rider_frozen_record_id;
        public String status;
        public String store_name;
    }
}
