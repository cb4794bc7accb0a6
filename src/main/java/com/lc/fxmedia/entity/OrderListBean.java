/*
 * Serializable model for a paged order list. It holds code and message, then a ResultBean with
 * paging numbers and a list of DataBean orders, each carrying its shop item and its goods items.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean implements Serializable {

    public int code;
    public String message;
    public ResultBean result;

    /**
     * ResultBean and DataBean are inner, not static, classes. Serializing a DataBean therefore
     * also writes its hidden reference to the enclosing ResultBean and, through it, the whole
     * OrderListBean.
     */
    public class ResultBean implements Serializable {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;

        public class DataBean implements Serializable {

            public String id;
            public String number;
            public String store_id;
            public String subtotal_price;
            public String subtotal_freight_price;
            public String status;
            public String has_refund;
            public String words_status;
            public String order_type;
            public String distribution_type;
            public String group_take;
            public String create_time;
            public String order_attach_number;
            public String is_invoice;
            public String express_value;
            public String express_number;
            public String can_extend;
            public String can_expedited;
            public int rider_id;
            /**
             * rider_id and is_rider are ints, while the other status fields of an order are
             * strings.
             */
            public int is_rider;
            public MyOrderShopItem store_list;
            /**
             * Starts empty, so goods can be appended without a null check, whereas data above has
             * no initializer and starts null.
             */
            public List<MyOrderGoodItem> order_goods_list = new ArrayList<>();
            public String dada;
            public String order_attach_id;
        }
    }
}
