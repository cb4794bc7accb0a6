/*
 * Holds a list of organisations under result, each entry describing one store by id, names, logo,
 * address, phone, text and kind. The list and each entry's id and name can be set; the other entry
 * fields are read-only.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * Organisations (chambers of commerce and the like) to pick from.
 */
public class OrganizationListBean {
    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    /**
     * Stores the reference as given, without copying, so the caller's later edits to the list show
     * through getResult.
     */
    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    public static class DataBean {
        private int store_id;
        private String store_name;
        private String full_name;
        private String logo;
        private String address;
        private String phone;
        private String content;
        private int business_enterprise_type;

        public int getStore_id() {
            return store_id;
        }

        /**
         * store_id and store_name are the only entry fields with setters, so an entry built by
         * hand can fill just these two.
         */
        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public int getBusiness_enterprise_type() {
            return business_enterprise_type;
        }
    }
}
