package com.lc.fxmedia.rider.rbean;

import java.util.List;

/**
 * One delivery order (result) and its goods (goods_list, beside result). rider_status as in
 * OrderIndexBean.
 */
public class OrderDetailBean {

    private int code;
    private String message;
    private ResultBean result;
    private List<GoodsListBean> goods_list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * The board's order, with the buyer's message.
     */
    public static class ResultBean extends OrderIndexBean.ResultBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }

    public static class GoodsListBean {
        private String goods_name;
        private String single_price;
        private int quantity;

        public String getGoods_name() {
            return goods_name;
        }

        public String getSingle_price() {
            return single_price;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
