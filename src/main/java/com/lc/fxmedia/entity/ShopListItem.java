/*
 * Shop entry used as an adapter Item. It carries store details, coordinates, distance and collect
 * state, plus a list of the shop's goods that starts empty.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopListItem extends Item {

    public String store_id;
    public String store_name;
    /**
     * The image fields start as empty strings, so they are null only if something assigns null.
     */
    public String file = "";
    public String logo = "";
    public String brand_image = "";
    public String address;
    public String type;
    public double lng;
    public double lat;
    /**
     * 距离
     */
    public String distance;
    /**
     * 是否收藏
     */
    public String collect;
    public List<ShopGoodsBean> shop_goods = new ArrayList<>();

    public class ShopGoodsBean {

        public String store_id;
        public String goods_id;
        public String goods_name;
        public String file = "";
        public String shop_price;
        /**
         * Flags default to "0" and promotional prices to "0.00", so an entry missing these values
         * still holds text that parses as a number.
         */
        public String is_limit = "0";
        public String is_bargain = "0";
        public String is_group = "0";
        public String group_price = "0.00";
        public String cut_price = "0.00";
        public String time_limit_price = "0.00";
    }
}
