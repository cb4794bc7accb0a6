/*
 * Holds an organisation's member firms under result, with every entry field writable through a
 * setter. Because every field can be set, an entry can be assembled by hand, such as the
 * organisation entry that organizationHeader flags. An entry made with the default constructor
 * starts with that flag false, as Java initialises booleans.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * The member firms of an organisation. organizationHeader marks the entry the screen builds for
 * the organisation itself, shown above the firms.
 */
public class OrganizationStoreListBean {
    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later inserts or removals on that list change
     * what getResult returns.
     */
    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    public static class DataBean {
        private int store_id;
        private String store_name;
        private String full_name;
        private String logo;
        private String content;
        private String address;
        private String phone;
        private int business_enterprise_type;
        /**
         * True only for the entry that stands for the organisation; its false default means
         * ordinary firms need no setter call.
         */
        private boolean organizationHeader;

        public int getStore_id() {
            return store_id;
        }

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

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getBusiness_enterprise_type() {
            return business_enterprise_type;
        }

        public void setBusiness_enterprise_type(int business_enterprise_type) {
            this.business_enterprise_type = business_enterprise_type;
        }

        /**
         * Check this before treating the entry as a firm: true means the store fields describe the
         * organisation itself.
         */
        public boolean isOrganizationHeader() {
            return organizationHeader;
        }

        public void setOrganizationHeader(boolean organizationHeader) {
            this.organizationHeader = organizationHeader;
        }
    }
}
