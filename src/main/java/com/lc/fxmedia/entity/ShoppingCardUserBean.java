/*
 * Holds one page of the member's own cards. Public code, message and result wrap the page. The
 * result carries total, per_page, current_page and last_page plus one DataBean per issuing store,
 * readable through getters only, so values stay null or 0 unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The member's own cards: one row per store that issued one.
 */
public class ShoppingCardUserBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        private int total;
        private int per_page;
        private int current_page;
        /**
         * Tells when to stop loading: when current_page reaches last_page, for example 2 of 2, no
         * further page exists.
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
            private String member_id;
            /**
             * Each row names its store by store_id, store_name and logo, while member_id and phone
             * repeat on every row.
             */
            private String store_id;
            private String balance;
            private String phone;
            private String store_name;
            private String logo;

            public String getMember_id() {
                return member_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getBalance() {
                return balance;
            }

            public String getPhone() {
                return phone;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
