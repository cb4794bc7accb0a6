/*
 * Holds one page of the cards a store has issued. Public code, message and result wrap the page.
 * The result carries total, per_page, current_page and last_page plus one DataBean per card
 * holder, all readable through getters only, so they stay null or 0 unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The cards a store has issued: one row per member holding one.
 */
public class ShoppingCardStoreBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        private int total;
        private int per_page;
        private int current_page;
        /**
         * Tells when to stop loading: on current_page 3 of last_page 3 there is nothing more.
         */
        private int last_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Each row names the member holding the card, with balance and phone as strings, and
             * has no store fields.
             */
            private String member_id;
            private String balance;
            private String phone;
            private String nickname;
            private String avatar;

            public String getMember_id() {
                return member_id;
            }

            public String getBalance() {
                return balance;
            }

            public String getPhone() {
                return phone;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
