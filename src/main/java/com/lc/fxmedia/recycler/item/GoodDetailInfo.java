/*
 * Groups everything one goods-detail view needs into a plain object with public fields: response
 * status (code, message), flags and purchase limits as ints or Strings, a list of attributes, a
 * list of tags, and one nested object per section such as title, coupon, promotion, distribution,
 * parameters, evaluation, shop and tab. It does not extend Item, unlike the nested sections.
 * Nothing here fills or checks the fields, so callers must assign the nested objects before
 * reading them.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.StoreUser;
import com.lc.fxmedia.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailInfo {
    /**
     * Defaults to an empty string, so it is non-null before assignment; toString leaves it out.
     */
    public String back_price = "";
    /**
     * Empty by default, so toString prints json='' rather than null until it is set.
     */
    public String json = "";
    public String message;
    public int code;
    public int discount;
    public String is_own_shop;
    public String collect;
    public String store_id;
    public int is_putaway;
    public String goods_id;
    public String Goods_introduce;
    public String attr;
    public String carImage;
    public int customer_service_status;//是否开启客服
    public String customer_service_url;//客服地址
    public String group_success_num;
    public String merge_success_num;
    /**
     * Initialized to an empty list, so callers may add to it or loop over it without a null check.
     */
    public List<GoodAttributeEntity> attrs = new ArrayList<GoodAttributeEntity>();
    public int limit_depository_num;
    public int limit_sales_volume;
    public String share_h5;
    public int limit_number;
    public int limit_purchase_used;
    public int limit_purchase;
    public int buy_cum_limit;
    public AdvertItem advertItem;
    public GoodTitleItem goodTitleItem;
    public GoodEndormengItem goodEndormengItem;
    public GoodCouponItem goodCouponItem;
    public GoodPromotionItem goodPromotionItem;
    public GoodDistributionItem distributionItem;
    /**
     * No initializer, unlike attrs: it stays null until assigned, and toString then prints null.
     */
    public List<TagEntity> tagEntityList;
    public GoodParameterItem goodParameterItem;
    public CollageBroItem collageBroItem;
    public GoodEvaluateItem goodEvaluateItem;
    public GoodShopItem shopItem;
    public GoodTabItem goodTabItem;
    public int support_shop_card;
    public StoreUser storeUser;
    public String store_phone;
    public String full_name;
    /**
     * An int here, while GoodShopItem holds a boolean of the same name, so copying between them
     * needs an explicit conversion.
     */
    public int is_able_view_phone;

    /**
     * Builds a debug string from most fields; back_price, store_phone, full_name and
     * is_able_view_phone are left out, and nested items print through their own toString.
     */
    @Override
    public String toString() {
        return "GoodDetailInfo{" +
                "json='" + json + '\'' +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", discount=" + discount +
                ", is_own_shop='" + is_own_shop + '\'' +
                ", collect='" + collect + '\'' +
                ", store_id='" + store_id + '\'' +
                ", is_putaway=" + is_putaway +
                ", goods_id='" + goods_id + '\'' +
                ", Goods_introduce='" + Goods_introduce + '\'' +
                ", attr='" + attr + '\'' +
                ", carImage='" + carImage + '\'' +
                ", customer_service_status=" + customer_service_status +
                ", customer_service_url='" + customer_service_url + '\'' +
                ", group_success_num='" + group_success_num + '\'' +
                ", merge_success_num='" + merge_success_num + '\'' +
                ", attrs=" + attrs +
                ", limit_depository_num=" + limit_depository_num +
                ", limit_sales_volume=" + limit_sales_volume +
                ", share_h5='" + share_h5 + '\'' +
                ", limit_number=" + limit_number +
                ", limit_purchase_used=" + limit_purchase_used +
                ", limit_purchase=" + limit_purchase +
                ", buy_cum_limit=" + buy_cum_limit +
                ", advertItem=" + advertItem +
                ", goodTitleItem=" + goodTitleItem +
                ", goodEndormengItem=" + goodEndormengItem +
                ", goodCouponItem=" + goodCouponItem +
                ", goodPromotionItem=" + goodPromotionItem +
                ", distributionItem=" + distributionItem +
                ", tagEntityList=" + tagEntityList +
                ", goodParameterItem=" + goodParameterItem +
                ", collageBroItem=" + collageBroItem +
                ", goodEvaluateItem=" + goodEvaluateItem +
                ", shopItem=" + shopItem +
                ", goodTabItem=" + goodTabItem +
                ", support_shop_card=" + support_shop_card +
                ", storeUser=" + storeUser +
                '}';
    }
}
