package com.lc.fxmedia.rider.rbean;

/**
 * How many orders a rider may hold at once: the city's ceiling (max_accept), the rider's own
 * setting (rider_max_accept), both numeric strings, and the explanation text.
 */
public class RiderMaxBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String max_accept;
        private String rider_max_accept;
        private String text;

        public String getMax_accept() {
            return max_accept;
        }

        public String getRider_max_accept() {
            return rider_max_accept;
        }

        public String getText() {
            return text;
        }
    }
}
