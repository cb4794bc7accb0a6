package com.lc.fxmedia.rider.rbean;

import java.util.List;

/**
 * Orders on the rider's board for one state (rider_status "0" open to grab, "1" to pick up,
 * "2" delivering, "3" delivered). Prices and distances are decimal strings; times are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class OrderIndexBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String order_attach_number;
        private String rider_status;
        private String store_name;
        private String phone;
        private String city;
        private String area;
        private String address;
        private double lat;
        private double lng;
        private String consignee_phone;
        private String address_city;
        private String address_area;
        private String address_street;
        private String address_details;
        private double address_lat;
        private double address_lng;
        private String store_distance;
        private String buyer_distance;
        private String delivery_time;
        private String last_complete_time;
        private String receipt_time;
        private String complete_time;
        private String subtotal_freight_price;
        private String rider_alter_freight_price;
        private String weather_price;

        public String getOrder_attach_number() {
            return order_attach_number;
        }

        public String getRider_status() {
            return rider_status;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getConsignee_phone() {
            return consignee_phone;
        }

        public String getAddress_city() {
            return address_city;
        }

        public String getAddress_area() {
            return address_area;
        }

        public String getAddress_street() {
            return address_street;
        }

        public String getAddress_details() {
            return address_details;
        }

        public double getAddress_lat() {
            return address_lat;
        }

        public double getAddress_lng() {
            return address_lng;
        }

        public String getStore_distance() {
            return store_distance;
        }

        public String getBuyer_distance() {
            return buyer_distance;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getLast_complete_time() {
            return last_complete_time;
        }

        public String getReceipt_time() {
            return receipt_time;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public String getSubtotal_freight_price() {
            return subtotal_freight_price;
        }

        public String getRider_alter_freight_price() {
            return rider_alter_freight_price;
        }

        public String getWeather_price() {
            return weather_price;
        }
    }
}
