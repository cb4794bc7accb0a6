/*
 * Wraps a paged list of evaluated orders.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, as does DataBean below.
 */
public class EvaluateSuccessList implements Serializable {

    public int code;
    public String message;
    public ResultBean result;


    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data = new ArrayList<>();

        /**
         * Holds one order's store and the goods evaluated in it.
         */
        public class DataBean implements Serializable{

            public String order_attach_id;
            public String has_refund;
            public String store_id;
            /**
             * Holds the store as a MyOrderShopItem.
             */
            public MyOrderShopItem store_list;
            /**
             * Typed as ArrayList and starts empty, so it is not null in a new object.
             */
            public ArrayList<MyOrderGoodItem> order_goods_evaluate = new ArrayList<>();

        }


    }
}
