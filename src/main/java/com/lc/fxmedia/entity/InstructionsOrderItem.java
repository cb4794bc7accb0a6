/*
 * Paged order response that extends Item: code, message and result, where result holds total,
 * per_page, current_page, last_page and one page of DataBean rows, each with an order attach id,
 * store name and total price.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.List;

public class InstructionsOrderItem extends Item {
    /**
     * code : 1
     * message : 操作成功
     * result : {"total":2,"per_page":10,"current_page":1,"data":[{"order_attach_id":"117","store_name":"独角兽","total_price":"15.00"},{"order_attach_id":"116","store_name":"独角兽","total_price":"15.00"}],"last_page":1}
     */

    public int code;
    public String message;
    public ResultBean result;

    public class ResultBean {
        /**
         * total : 2
         * per_page : 10
         * current_page : 1
         * data : [{"order_attach_id":"117","store_name":"独角兽","total_price":"15.00"},{"order_attach_id":"116","store_name":"独角兽","total_price":"15.00"}]
         * last_page : 1
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * Not created up front, so it stays null until the response fills it; check it before
         * iterating.
         */
        public List<DataBean> data;

        public class DataBean {
            /**
             * order_attach_id : 117
             * store_name : 独角兽
             * total_price : 15.00
             */

            public String order_attach_id;
            public String store_name;
            /**
             * Price kept as a string such as "15.00"; parse it before adding or comparing.
             */
            public String total_price;
        }
    }
}
