/*
 * Summary row for order confirmation, holding total, discount, freight, red-packet and coupon
 * amounts together with the chosen coupon, shop coupon and packet ids. Id and flag strings start
 * empty and order_type starts at "1", so reading them never meets null unless a caller sets null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPublicItem extends Item implements Serializable {

    public float total;
    public float discount_price;
    public float fright;
    public float redpocket; //红包钱(needAdress正确的红包钱)
    public float coupon;   //优惠券(needAdress正确的优惠券钱)
    public float free_price;
    public List<GoodCouponItem.Coupon> couponList = new ArrayList<>();
    public List<RedPocketItem> pocketList = new ArrayList<>();
    public String couponId = "";
    public String shopCouponId = "";
    public String pocketId = "";
    public String id_set = ""; //商品id集合
    public String order_type = "1";
    public String discount = "";
    public String is_free = "";
    //直接与零撸有关  基价商品的价格  零撸商品的数量  用于积分缺省  用于积分计算
    public float is_free_price = 0;

    public String free_config_id = "";
    //点单专属购物卡
    public int support_shop_card = 0;
    /**
     * Store balance as a float; it starts at zero.
     */
    public float store_balance = 0.00f;  //余额

    public String goods_id = "";
    public String store_id = "";
    public String cart_id = "";

    /**
     * Shopping card starts selected, the same default as OrderBottomItem.
     */
    public boolean isShoppingCardChecked = true;
}
