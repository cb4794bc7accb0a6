/*
 * Holds the province list as settable id and name pairs. The outer class and its entries both
 * implement Serializable, so the whole list serialises as one object graph; a field of a
 * non-serializable type added to either would break that.
 */
package com.lc.fxmedia2.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The provinces.
 */
public class ProvinceDictBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int area_id;
        private String area_name;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }
}
