/*
 * Order-confirmation bottom block for one shop, holding coupon and red-packet picks, pay type,
 * message, freight options, invoice and self-pickup points. It extends the helper's GoodItem, so
 * it sits under a ShopItem in a grouped adapter list, and the constructor needs that parent.
 * String flags start at "0" or "1", and the free and shopping-card checkboxes start checked. Its
 * coupon, red-packet, invoice and list fields are created on construction, so they start non-null.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.eventbus.Invoice;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBottomItem extends GoodItem implements Serializable {
    /**
     * Two separate CouponItem instances, so the coupon and red-packet picks never share state.
     */
    public CouponItem couponItem = new CouponItem();
    public CouponItem packetItem = new CouponItem();
    public String is_added_value_tax = "0";
    public String paytype = "0";
    public String message = "";
    public float total;
    public boolean isfreeCheck=true;
    public double free_price;
    public double store_balance;
    public String store_id;

    //点单专属购物卡
    public int support_shop_card;
    public boolean isShoppingCardChecked = true;

    public String default_express_type = "1";//配送信息
    public float fright;
    public String city_freight_price, express_freight_price; //同城, 快递
    public String city_freight_msg = ""; //同城 提示信息
    public String goods_weight;
    public String appointment_time = ""; // 收货时间
    public boolean is_city, is_express, is_shop; //同城 快递 自取
    public Invoice invoice = new Invoice();
    public List<SelfLiftingItem> list = new ArrayList<>();
    public int count;
    public String take_id;

    /**
     * Hands the owning shop row to GoodItem; the block cannot be built without one.
     */
    public OrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }

}
