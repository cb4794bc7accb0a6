/*
 * Wraps a list of districts, with the Serializable element type nested inside. The wrapper itself
 * does not implement Serializable, so only DataBean entries, or lists of them, can be written out.
 */
package com.lc.fxmedia2.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The business districts (markets) of a city.
 */
public class BusinessDistrictClassifyBean {
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One district; Serializable so it can travel in fragment arguments.
     */
    public static class DataBean implements Serializable {
        /**
         * Plain value fields with matching getters and setters; business_circle_id defaults to 0
         * and the strings to null.
         */
        private int business_circle_id;
        private String name;
        private String market_name;
        private String area_name;
        private String file;

        public int getBusiness_circle_id() {
            return business_circle_id;
        }

        public void setBusiness_circle_id(int business_circle_id) {
            this.business_circle_id = business_circle_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
