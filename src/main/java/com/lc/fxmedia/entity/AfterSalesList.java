/*
 * Models a paged after-sales response, where each row describes one order goods line.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesList {

    public int code;
    public String message;
    /**
     * This field has no initializer, unlike data below, so it stays null until it is assigned.
     */
    public ResultBean result;

    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data = new ArrayList<>();

        /**
         * Quantity, price and status are kept as strings, so callers must parse them before doing
         * any arithmetic.
         */
        public class DataBean {

            public String order_goods_id;
            public String goods_name;
            public String goods_name_style;
            public String attr;
            public String quantity;
            public String store_id;
            public String goods_attr;
            public String file;
            public String single_price;
            public String status;
            /**
             * The nested refund record links back to the goods line through order_goods_id.
             */
            public OrderGoodsRefundListBean order_goods_refund_list;
            /**
             * Holds the store's id, name and logo next to the refund record.
             */
            public OrderGoodsRefundStoreBean order_goods_refund_store;

            public class OrderGoodsRefundListBean {
                public String order_goods_refund_id;
                public String order_goods_id;
                public String status;
            }

            public class OrderGoodsRefundStoreBean {
                public String store_id;
                public String store_name;
                public String logo;
            }
        }


    }
}
