package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 我的订单  底部title
 */

public class OrderTitleFrightItem extends Item {
    //剩余秒数
    public long remaining_time = 0;
    //1为可申请售后， 2为拒绝再次申请售后 3为同意申请售后 4为重新申请售后
    public String status;

    /**
     * 在售后状态中 没有配送信息  只有取回 地址 联系人(全部)
     * 注意: 0或 空字符切 都不显示
     */
    public String order_attach_id;
    /**
     * Receiver address parts; each stays null unless assigned.
     */
    public String address_area;//地区
    public String address_city; //城市
    public String address_details;//详细地址
    public String consignee_name;//收货姓名
    public String consignee_phone;//收货人电话
    public String address_province;
    public String address_street;
    //派送方式 0不显示  1平台配送   2商家自配送 3自提
    public String distribution_type;
    //配送公司电话
    public String distribution_tel;
    //送货id
    public int rider_id;
    //0不显示 1是普通订单 2拼团订单
    public String is_rider;
    //    1为普通订单 2为零撸订单
    public String order_type;
    /**
     * Delivery codes in this class are strings, while MyOrderGoodItem holds distribution_type as
     * an int.
     */
    public String express_number;
    public String rider_phone;
    public String dada;
    public String group_activity_attach_id;
    public String order_attach_number;
    public String express_value;//快递

}
