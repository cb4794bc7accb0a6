/*
 * Holds a parsed rider home response: code, message and a result with the rider's id, status
 * flags, reason, closing time and usable money. RiderIndexPost hands this bean over whatever the
 * code, so callers read code and message here to judge success. Gson fills the private fields by
 * exact name without using the accessors.
 */
package com.lc.fxmedia.rider.rbean;

public class RiderIndexBean {

    private int code;
    private String message;
    /**
     * Null when the response has no result key, so check it before using its getters.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * 配送员id
         */
        private String rider_id;
        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id(String rider_id) {
            this.rider_id = rider_id;
        }

        /**
         * These int flags default to 0 when their keys are missing, so a 0 cannot be told apart
         * from an absent value.
         */
        private int status;
        private int is_train;
        private int is_on_line;
        private String reason;
        private String closing_time;
        /**
         * The name is kept as spelled because Gson maps it to the JSON key with the same spelling.
         */
        private int is_aoto_accept;
        /**
         * Text, unlike the int flags; parse it before comparing amounts.
         */
        private String usable_money;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_train() {
            return is_train;
        }

        public void setIs_train(int is_train) {
            this.is_train = is_train;
        }

        public int getIs_on_line() {
            return is_on_line;
        }

        public void setIs_on_line(int is_on_line) {
            this.is_on_line = is_on_line;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getClosing_time() {
            return closing_time;
        }

        public void setClosing_time(String closing_time) {
            this.closing_time = closing_time;
        }

        public int getIs_aoto_accept() {
            return is_aoto_accept;
        }

        public void setIs_aoto_accept(int is_aoto_accept) {
            this.is_aoto_accept = is_aoto_accept;
        }

        public String getUsable_money() {
            return usable_money;
        }

        public void setUsable_money(String usable_money) {
            this.usable_money = usable_money;
        }
    }
}
