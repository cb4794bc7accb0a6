/*
 * Describes a goods card shown with an article; prices are strings, while the is_ fields are int
 * flags.
 */
package com.lc.fxmedia.entity;

public class ArticleGoodsItem {
    public String goods_id;
    public String file;
    public String goods_name;
    public String market_price;
    public String shop_price;
    public String group_price;
    public String time_limit_price;
    public String cut_price;
    public int is_vip;
    public int is_limit;
    public int is_group;
    public int is_bargain;
}
