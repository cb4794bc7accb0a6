/*
 * Response holding a status code, a message, phone_area and content strings, and a list of groups.
 * Each group has an id, type, cate and sort, and its own list of products.
 */
package com.lc.fxmedia.recharge.bean;

import java.util.List;

public class RechargeCenterBean {

    public int code;
    public String message;
    public String phone_area;
    public String content;
    public List<ResultBean> result;

    public static class ResultBean {

        public String id;
        public String type;
        public String cate;
        public String sort;
        public List<ProductsBean> products;
    }

    /**
     * ProductsBean is declared beside ResultBean rather than inside it. Every price, flag and tag
     * is a String, so any numeric or boolean use needs parsing first.
     */
    public static class ProductsBean {

        public String id;
        public String type_name;
        public String type;
        public String typec_id;
        public String cate_id;
        public String cate_name;
        public String isp;
        public String name;
        public String desc;
        public String price;
        public String max_price;
        public String yname;
        public String y_price;
        public String api_open;
        public String show_style;
        public String grade_ids;
        public String is_jiema;
        public String product_type;
        public String ys_tag;
        public String ys_tags;
        public String is_nw;
        public String delay_api;
    }
}
