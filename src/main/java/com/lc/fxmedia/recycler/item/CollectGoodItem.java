package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: CollectGoodItem
 * 描    述: 收藏商品
 */
public class CollectGoodItem extends GoodItem implements Serializable {

    /**
     * store_id : 15
     * goods_id : 51
     * collect_goods_id : 48
     * goods_name : 必需要有
     * is_bargain : 否
     * cut_price : 450.00
     * time_limit_price : 200.00
     * is_group : 是
     * group_num : 2
     * group_price : 455.54
     * is_vip : 是
     * shop_price : 1.00
     * vip_price : 55.55,55.55,55.55,55.55
     * discount : 100
     * limit_state : 1
     * goods_number : 110
     * cart_file : jpg
     * is_invalid : 0
     * is_putaway : 1
     * date : 2019/12/05
     * isdate : true
     * today : 2019/12/05
     */

    public String goods_id;
    public String collect_goods_id;
    public String goods_name;
    /**
     * In the sample data, is_bargain and is_group hold 是 or 否 rather than 1 or 0, so compare them
     * as text.
     */
    public String is_bargain;
    /**
     * Prices are decimal strings such as "450.00". vip_price holds one price per VIP level, so
     * "55.55,55.55" splits on commas into two prices.
     */
    public String cut_price;
    //商品的限时抢购价格 time_limit_price
    public String time_limit_price;
    //商品的是否拼团 is_group
    public String is_group;
    //商品的拼团的人数 group_num
    public String group_num;
    //商品的拼团的价格 group_price
    public String group_price;
    //商品是否为vip价格 is_vip
    public String is_vip;
    //商品的默认价格，即未拼团时价格 shop_price
    public String shop_price;
    //商品的vip的价格 （有几级填几个数字用逗号隔开） vip_price
    public String vip_price;
    //商品的vip的折扣值 discount
    public int discount;
    //商品的限购状态：1限量购，2每天限购，3每人限购 limit_state
    public String limit_state;
    //限购的数量 goods_number
    public String goods_number;
    //图片
    public String file;
    //购物车图片
    public String cart_file;
    //当前该商品在平台是否活动可用状态 is_invalid
    public String is_invalid;
    //当前该商品是否上架 is_putaway
    public String is_putaway;

    /**
     * In the sample, date and today share one text format, so the two can be compared as strings.
     */
    public String date;
    //条目类型 名字
    public boolean isdate;
    public List<GoodAttributeEntity> attrList;
    //当前日期的类型 today
    public String today;

    public String store_id;

    /**
     * The ShopItem parent goes straight to GoodItem. attrList starts empty, and discount reads 0
     * until set.
     */
    public CollectGoodItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
        attrList = new ArrayList<>();
    }
}
