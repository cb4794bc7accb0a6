package com.lc.fxmedia.rider.rbean;

import java.util.List;

/**
 * The rider's finished orders for a period (today or this month) and the distance ridden
 * (km) beside result.
 */
public class OrderStatisticsBean {

    private int code;
    private String message;
    private String distance;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDistance() {
        return distance;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String order_attach_number;
        private String subtotal_freight_price;
        private String receipt_time;
        private String complete_time;
        private String city;
        private String area;
        private String address;
        private String address_city;
        private String address_area;
        private String address_street;
        private String address_details;

        public String getOrder_attach_number() {
            return order_attach_number;
        }

        public String getSubtotal_freight_price() {
            return subtotal_freight_price;
        }

        public String getReceipt_time() {
            return receipt_time;
        }

        public String getComplete_time() {
            return complete_time;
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
    }
}
