/*
 * Holds a parsed rider account response: a code and a result of five money figures kept as
 * strings. Gson fills the private fields directly by exact name without calling the getters and
 * setters, which serve only callers.
 */
package com.lc.fxmedia.rider.rbean;

public class RiderAccountBean {

    /**
     * Kept as a String; Gson reads a JSON number such as 0 into the text "0", so compare it with
     * "0" rather than as an int.
     */
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Amounts stay as the server's text, so any arithmetic must parse them first; a missing
         * key leaves the field null.
         */
        private String estimated_revenue;
        private String last_month;
        private String usable_money;
        private String violation;
        private String withdrawal;

        public String getUsable_money() {
            return usable_money;
        }

        public void setUsable_money(String usable_money) {
            this.usable_money = usable_money;
        }

        public String getLast_month() {
            return last_month;
        }

        public void setLast_month(String last_month) {
            this.last_month = last_month;
        }

        public String getEstimated_revenue() {
            return estimated_revenue;
        }

        public void setEstimated_revenue(String estimated_revenue) {
            this.estimated_revenue = estimated_revenue;
        }

        public String getViolation() {
            return violation;
        }

        public void setViolation(String violation) {
            this.violation = violation;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }
    }
}
