/*
 * Holds one page of points-mall goods. Code and message wrap result, which has total, per_page and
 * current_page paging and one DataBean per goods. There are only getters, so fields stay at their
 * Java defaults unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * A page of points-mall goods.
 */
public class PointGoodListModel {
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
             * The id is a string, unlike the int ids in the group-buy beans.
             */
            private String integral_goods_id;
            private String goods_name;
            private String file;
            /**
             * The points price as a string. Parse it before comparing with a balance; for example,
             * "300" against 250 points leaves 50 short.
             */
            private String integral;

            public String getIntegral_goods_id() {
                return integral_goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getIntegral() {
                return integral;
            }
        }
    }
}
