/*
 * Holds one lottery prize order in a response envelope: code and message, with the order itself in
 * data. The class has only getters, so nothing here writes a field. Every value stays at its Java
 * default (0 or null) unless something outside sets it, for example by reflection when a response
 * is read.
 */
package com.lc.fxmedia.entity;

/**
 * A prize order of the lottery. status "0" waits for an address, "1" waits for shipping, "2" is
 * shipped and "3" received.
 */
public class LotteryOrderBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a string, not an int, so compare it with equals against "0" to "3". A missing
         * status gives null, and "0".equals(status) is then simply false.
         */
        private String status;
        private String prize_title;
        private String file;
        private String attr;
        private int quantity;
        private String order_number;
        private String create_time;
        /**
         * Recipient and address come as separate strings, so a screen showing a full address has
         * to join province, city, area, street and address itself.
         */
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String street;
        private String address;
        /**
         * express_value and express_number are plain strings, and nothing in this class ties them
         * to status.
         */
        private String express_value;
        private String express_number;

        public String getStatus() {
            return status;
        }

        public String getPrize_title() {
            return prize_title;
        }

        public String getFile() {
            return file;
        }

        public String getAttr() {
            return attr;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public String getExpress_value() {
            return express_value;
        }

        public String getExpress_number() {
            return express_number;
        }
    }
}
