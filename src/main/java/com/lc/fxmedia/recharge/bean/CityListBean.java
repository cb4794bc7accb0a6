/*
 * Response shape for a city list: a status code, a message and a list of entries, each of which
 * can nest its own child entries in city.
 */
package com.lc.fxmedia.recharge.bean;

import java.util.List;

public class CityListBean {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public String id;
        public String pid;
        public String initial;
        public String sort;
        public String city_name;
        public String need_city;
        public String need_ytype;

        public List<ResultBean> city;

        /**
         * Returning city_name means any code that shows an entry through toString shows only its
         * name.
         */
        @Override
        public String toString() {
            return city_name;
        }
    }
}
