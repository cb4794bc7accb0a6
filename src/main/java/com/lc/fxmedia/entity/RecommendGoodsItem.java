/*
 * One recommended product, whose id and every price are kept as strings.
 */
package com.lc.fxmedia.entity;

public class RecommendGoodsItem {
    public String goods_id;
    public String goods_name;
    public String file;
    public String shop_price;
    public String back_price;
    public String market_price;
}
