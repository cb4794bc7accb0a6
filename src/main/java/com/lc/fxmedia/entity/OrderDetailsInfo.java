/*
 * Serializable holder for an order detail screen. It combines status strings, one recycler item
 * per section (group, cut, points, shop, express, money, freight, delivery contact, store) with
 * the goods list and flat order fields such as prices, invoice flag and pickup coordinates.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.CollageLineItem;
import com.lc.fxmedia.recycler.item.CutLineItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;
import com.lc.fxmedia.recycler.item.OrderDetailsJfItem;
import com.lc.fxmedia.recycler.item.OrderDetailsMoneyItem;
import com.lc.fxmedia.recycler.item.OrderDistTel;
import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.recycler.item.OrderTitleFrightItem;
import com.lc.fxmedia.recycler.item.PrivateStoreItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-null field, so each item type stored here must itself be
 * Serializable or writeObject throws NotSerializableException.
 */
public class OrderDetailsInfo implements Serializable {

    public int code;
    public String message;
    public String id;
    public String store_name;
    public String status;
    public CollageLineItem collageLineItem;
    public CutLineItem cutLineItem;
    public OrderDetailsJfItem jfItem;
    public MyOrderShopItem infoOrderShopItem;
    /**
     * Starts as an empty list, so goods can be appended without a null check.
     */
    public List<MyOrderGoodItem> aList = new ArrayList<>();
    public OrderExpressItem orderExpressItem;
    public OrderDetailsMoneyItem moneyItem;
    public OrderTitleFrightItem orderTitleFrightItem;
    public OrderDistTel orderDistTel;
    public PrivateStoreItem privateStoreItem;
    public String type;

    public String change_address;
    public String sale_after_status;
    public String is_rider;
    public String dada;
    public String address_address;
    public int rider_id;
    public String order_attach_number;
    public String express_number;
    public String express_value;
    public String order_attach_id;

    /**
     * Money amounts are strings and must be parsed before adding or comparing.
     */
    public String back_price;
    public String active_price;
    public String discount_price;
    public String subtotal_price;
    public String is_invoice;

    /**
     * Both coordinates default to 0.0, which cannot be told apart from a real value of zero.
     */
    public double take_lat;
    public double take_lng;
}
