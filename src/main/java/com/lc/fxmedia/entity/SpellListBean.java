/*
 * Holds one page of group-buy goods. Code and message wrap result, which has total, per_page and
 * current_page paging and one DataEntity per goods. There are only getters, so values stay at Java
 * defaults unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * A page of group-buy goods: group price, how many people make a group and how many were sold.
 */
public class SpellListBean {
    private int code;
    private String message;
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private int total;
        private int per_page;
        private int current_page;
        private List<DataEntity> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private int goods_id;
            /**
             * goods_id and merge_goods_id are separate ints; each request has to use the one it
             * needs.
             */
            private int merge_goods_id;
            private String goods_name;
            private String file;
            /**
             * Prices are strings. The saving is shop_price minus merge_price after parsing, e.g.
             * "59.00" and "39.00" give 20.
             */
            private String merge_price;
            private String shop_price;
            /**
             * merge_num is the group size as an int, e.g. 3, while count_text is already text and
             * is shown as it is.
             */
            private int merge_num;
            private String count_text;

            public int getGoods_id() {
                return goods_id;
            }

            public int getMerge_goods_id() {
                return merge_goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getMerge_price() {
                return merge_price;
            }

            public String getShop_price() {
                return shop_price;
            }

            public int getMerge_num() {
                return merge_num;
            }

            public String getCount_text() {
                return count_text;
            }
        }
    }
}
