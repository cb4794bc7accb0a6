/*
 * Shop header row for order confirmation. It extends the helper ShopItem so that goods and bottom
 * rows can attach to it. It keeps shop identity, pay and invoice flags, a pickup address, express
 * details and three activity ids. Most string flags default to "1".
 */
package com.lc.fxmedia.recycler.item;

public class OrderShopItem extends com.zcx.helper.adapter.ShopItem {
    public String logo="";
    public String shopname;
    public String shop_id;
    public int time;
    public String type="1";//0团长 不能够主动提交订单
    public String is_pay_delivery="1";  //货到付款
    public String products_id="";
    public String order_type="1";
    public String status;
    public boolean isFirst=true;

    //是否已经选择付款方式
    public String payType="1";
    //是否含有开发票
    public String is_add_value_tax="1";


    //收货地址 当为自提时
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String street;
    public String address;
    //快递
    public String express_name;
    public String express_number;
    //是否可配送, 自取
    public boolean is_city, is_express, is_shop;

    //三种活动 id
    public String merge_activity_id;
    public String group_activity_id;
    public String cut_activity_id;

}
