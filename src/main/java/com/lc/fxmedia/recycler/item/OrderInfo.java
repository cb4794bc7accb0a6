/*
 * Collects the order-confirmation screen state: top summary, bottom block, adapter rows, coupons
 * and pay types, plus a response code and message. Every list is created empty so callers can add
 * without null checks. orderItem, orderBottomItem and shopPayTypeItem start null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单信息
 */

public class OrderInfo implements Serializable {
    public String products_id="";
    public OrderPublicItem orderItem;
    public OrderBottomItem orderBottomItem;
    //是否是积分订单
    public String is_free ="";
    public String message;
    public int code;
    public List<Item> list=new ArrayList<>();
    public List<GoodCouponItem.Coupon> couponList=new ArrayList<>();
    public ShopPayTypeItem shopPayTypeItem;
    //更换地址用
    public List<OrderBottomItem> orderBottomItems =new ArrayList<>();

    //推荐商品用
    public String goods_id;
}
