package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Prices and most counts are strings; only the limit fields, is_sync and continue_time are
 * numeric.
 */
public class GoodTitleItem extends Item {
    /**
     * Two fields on one declaration; both start null.
     */
    public String normalPrice, shop_price;
    public String title;
    public String sale;
    public String province;
    public String city;
    public String good_id;
    public String store_id, store_name;
    public String group_price;
    public String merge_price;
    /**
     * Same name as GoodDetailInfo.limit_purchase_used; nothing here keeps the two in step.
     */
    public int limit_purchase_used;
    /**
     * products_id and the three activity ids start as "", so they read as empty strings, not null,
     * before assignment.
     */
    public String products_id = "";
    public String cut_price;
    public String group_num;
    public String merge_num;
    public boolean is_city;
    public boolean is_shop;
    public boolean is_express;
    public boolean is_group;
    public boolean is_merge;
    public boolean is_bargain;//砍价
    public boolean is_limit;//限时秒杀
    public String time_limit_price;//秒杀的时候返回钱
    public String group_activity_id = "";
    public String merge_activity_id = "";
    public String cut_activity_id = "";
    /**
     * A long, unlike the other counts, so values beyond int range still fit.
     */
    public long continue_time;//秒杀时用的时间
    public String group_success_num;
    public String merge_success_num;
    public String cut_success_num;
    public String goods_number;
    public String member_price;
    public String image;
    public String comeType;
    public String discount;
    public String is_vip;
    public String market_price;
    public int limit_number;
    public int limitup_number;
    public int limit_purchase;
    /**
     * Both distribution flags are strings defaulting to "0", not booleans.
     */
    public String is_distribution = "0";
    public String is_distributor = "0";
    public String distribution_accumulative;
    public String distribution_accumulative_price;
    public String app_distribution_code_file;//小程序二维码
    public String app_goods_code_file;//小程序商品详情二维码
    /**
     * A string here, while GoodDetailInfo holds limit_sales_volume as an int.
     */
    public String limit_sales_volume;
    /**
     * Left out of toString.
     */
    public int is_sync;

    /**
     * Covers every field except is_sync; null strings print as "null".
     */
    @Override
    public String toString() {
        return "GoodTitleItem{" +
                "normalPrice='" + normalPrice + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", title='" + title + '\'' +
                ", sale='" + sale + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", good_id='" + good_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", group_price='" + group_price + '\'' +
                ", merge_price='" + merge_price + '\'' +
                ", limit_purchase_used=" + limit_purchase_used +
                ", products_id='" + products_id + '\'' +
                ", cut_price='" + cut_price + '\'' +
                ", group_num='" + group_num + '\'' +
                ", merge_num='" + merge_num + '\'' +
                ", is_city=" + is_city +
                ", is_shop=" + is_shop +
                ", is_express=" + is_express +
                ", is_group=" + is_group +
                ", is_merge=" + is_merge +
                ", is_bargain=" + is_bargain +
                ", is_limit=" + is_limit +
                ", time_limit_price='" + time_limit_price + '\'' +
                ", group_activity_id='" + group_activity_id + '\'' +
                ", merge_activity_id='" + merge_activity_id + '\'' +
                ", cut_activity_id='" + cut_activity_id + '\'' +
                ", continue_time=" + continue_time +
                ", group_success_num='" + group_success_num + '\'' +
                ", merge_success_num='" + merge_success_num + '\'' +
                ", cut_success_num='" + cut_success_num + '\'' +
                ", goods_number='" + goods_number + '\'' +
                ", member_price='" + member_price + '\'' +
                ", image='" + image + '\'' +
                ", comeType='" + comeType + '\'' +
                ", discount='" + discount + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", market_price='" + market_price + '\'' +
                ", limit_number=" + limit_number +
                ", limitup_number=" + limitup_number +
                ", limit_purchase=" + limit_purchase +
                ", is_distribution='" + is_distribution + '\'' +
                ", is_distributor='" + is_distributor + '\'' +
                ", distribution_accumulative='" + distribution_accumulative + '\'' +
                ", distribution_accumulative_price='" + distribution_accumulative_price + '\'' +
                ", app_distribution_code_file='" + app_distribution_code_file + '\'' +
                ", app_goods_code_file='" + app_goods_code_file + '\'' +
                ", limit_sales_volume='" + limit_sales_volume + '\'' +
                '}';
    }
}
