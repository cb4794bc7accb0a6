/*
 * Holds one page of goods with its paging counters; only the entry list can be replaced, and each
 * entry exposes id, name, picture and price through getters.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * A page of goods.
 */
public class ProductsListBean {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int goods_id;
        private String goods_name;
        private String file;
        /**
         * Price kept as the string it came in as, so nothing is rounded here; convert it with
         * care, for example through Arith, before adding amounts.
         */
        private String shop_price;

        public int getGoods_id() {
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
    }
}
