/*
 * Holds one page of a paged merchant or enterprise listing: the four counters describe the paging
 * and data holds the page's entries. Only data can be replaced, through setData; the counters and
 * every entry field have getters but no setters.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * A page of merchants or enterprises.
 */
public class MerchantEnterpriseListBean {
    private int total;
    private int per_page;
    private int current_page;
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

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One listed store, identified by store_id; getBusiness_enterprise_type tells a merchant from
     * the other kinds.
     */
    public static class DataBean {
        private int store_id;
        private String store_name;
        private String full_name;
        private String logo;
        private String content;
        private String address;
        private String phone;
        private int business_enterprise_type;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * 1 merchant; other values enterprises and organisations.
         */
        public int getBusiness_enterprise_type() {
            return business_enterprise_type;
        }
    }
}
