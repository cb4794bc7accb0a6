package com.lc.fxmedia.rider.rbean;

import java.util.List;

/**
 * One delivery order (result) and its goods (goods_list, beside result). rider_status as in
 * OrderIndexBean.
 */
public class OrderDetailBean {

    private int code;
    private String message;
    private ResultBean result;
    private List<GoodsListBean> goods_list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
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
        private String message;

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

        public String getMessage() {
            return message;
        }
    }

    public static class GoodsListBean {
        private String goods_name;
        private String single_price;
        private int quantity;

        public String getGoods_name() {
            return goods_name;
        }

        public String getSingle_price() {
            return single_price;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
