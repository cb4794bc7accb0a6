package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailExpressItem extends Item {
    /**
     * $distribution_type,  //0不显示  1平台配送   2商家自配送 3自提
     * $store_id,      //店铺id
     * $order_goods_id,   //商品id
     * $order_goods_refund_id, 申请编号
     */
    public String distribution_type = "";
    /**
     * distribution_type starts empty; these three start null.
     */
    public String store_id;
    public String order_goods_id;
    public String order_goods_refund_id;
}
