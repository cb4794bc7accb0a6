package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 我的订单  底部title
 */

public class OrderTitleItem extends Item {
    //状态 1待付款   2待发货      3待收货 4待评价 5退款 6已完成  7拒单
    public String status;

    public String area;//地区
    public String city; //城市
    public String address;//详细地址
    public String name;//收货姓名
    public String phone;//收货人电话
    public String province;
    public String street;
    /**
     * Order time is held as an int, unlike the string times in other items.
     */
    public int create_time; //下单时间
    public String express_number;//快递
    public String express_value;
    public String express_name;
}
