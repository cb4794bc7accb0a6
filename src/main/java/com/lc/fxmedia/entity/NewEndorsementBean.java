/*
 * Holds one page of endorsable goods. Code and message wrap result, which carries total, per_page
 * and current_page paging and one DataBean per goods. There are only getters, so values stay null
 * or 0 unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * A page of goods that can be endorsed (distributed).
 */
public class NewEndorsementBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;
        private int per_page;
        private int current_page;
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

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Every goods field is a string, ids and prices included, so a price such as "12.50"
             * needs parsing before any sum.
             */
            private String goods_id;
            private String goods_name;
            private String file;
            private String shop_price;
            private String sales_volume;
            /**
             * Each row names its own store, so one page can mix goods from several stores.
             */
            private String store_id;
            private String store_name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getSales_volume() {
                return sales_volume;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
