package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 撤销售后  修改申请
 */

public class RevokeAndChangeItem extends Item {
    public String order_goods_refund_id;//申请编号

    /**
     * 在售后状态中 没有配送信息  只有取回 地址 联系人(全部)
     * 注意: 0或 空字符切 都不显示
     */
    public String order_attach_id;
    /**
     * order_attach_id is a String here, while the two codes below are ints, so 0 is their unset
     * value.
     */
    public String file;
    public String status;
    public String goods_name;
    public String phone;//电话
    public String attr;//属性
    public String order_goods_id;
    public String single_price;
    public String quantity;
    //    0不显示  1平台配送 2商家配送 3自提
    public int order_attach_status;
    /**
     * 在售后状态中 没有配送信息  只有取回 地址 联系人(全部)
     * 注意: 0或 空字符切 都不显示
     */
    public int distribution_type;
}
