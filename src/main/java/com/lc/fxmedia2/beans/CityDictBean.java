/*
 * Holds a province's cities and counties together with the user's selection in one Serializable
 * object, so a single write keeps both. Cities are DataBean and counties ChildrensBean, and both
 * carry area_id, name and the count fields as strings. The selection stores an index into data
 * rather than an area id, so it only means something against the same list.
 */
package com.lc.fxmedia2.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The cities of a province with their counties, plus the user's pick (province id and name, city
 * position) that the business centre keeps in its cache. Serializable for that cache.
 */
public class CityDictBean implements Serializable {
    private List<DataBean> data;
    /**
     * The province fields start as 0 and null until they are set.
     */
    private int selProvinceId;
    private String selProvinceName;
    /**
     * An index into data that defaults to 0, the first city; if data is replaced by a shorter list
     * it can point past the end, so compare it with data.size() before use.
     */
    private int selCityPosition;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getSelProvinceId() {
        return selProvinceId;
    }

    public void setSelProvinceId(int selProvinceId) {
        this.selProvinceId = selProvinceId;
    }

    public String getSelProvinceName() {
        return selProvinceName;
    }

    public void setSelProvinceName(String selProvinceName) {
        this.selProvinceName = selProvinceName;
    }

    public int getSelCityPosition() {
        return selCityPosition;
    }

    public void setSelCityPosition(int selCityPosition) {
        this.selCityPosition = selCityPosition;
    }

    /**
     * A city: cou is its number of merchants, shown when is_show_num is "1".
     */
    public static class DataBean implements Serializable {
        private int area_id;
        private String name;
        /**
         * cou and is_show_num are strings rather than numbers, so compare is_show_num with "1"
         * using equals, and parse cou if any arithmetic is needed.
         */
        private String cou;
        private String is_show_num;
        /**
         * The counties of this city; null when none were given.
         */
        private List<ChildrensBean> childrens;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCou() {
            return cou;
        }

        public void setCou(String cou) {
            this.cou = cou;
        }

        public String getIs_show_num() {
            return is_show_num;
        }

        public void setIs_show_num(String is_show_num) {
            this.is_show_num = is_show_num;
        }

        public List<ChildrensBean> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ChildrensBean> childrens) {
            this.childrens = childrens;
        }

        /**
         * A county of the city.
         */
        public static class ChildrensBean implements Serializable {
            /**
             * The same fields as a city without the county list, so counties are the last level.
             */
            private int area_id;
            private String name;
            private String cou;
            private String is_show_num;

            public int getArea_id() {
                return area_id;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCou() {
                return cou;
            }

            public void setCou(String cou) {
                this.cou = cou;
            }

            public String getIs_show_num() {
                return is_show_num;
            }

            public void setIs_show_num(String is_show_num) {
                this.is_show_num = is_show_num;
            }
        }
    }
}
