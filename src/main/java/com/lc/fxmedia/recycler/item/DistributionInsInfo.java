/*
 * Holds the delivery data for one store's goods: flags for shop, express and city delivery, their
 * freight figures and notes, pickup points, the address, a code and message, and pricing fields.
 * It is Serializable, and both nested post item classes implement Serializable as well; its three
 * lists start empty in the constructor.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.SelfLiftingItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistributionInsInfo implements Serializable {

    public String store_id;
    public String freight_id;
    public String goods_weight;
    /**
     * Starts as the text 0.00 rather than null, while the other freight fields start null.
     */
    public String express_freight_price="0.00";
    public String is_shop;
    public String is_express;
    public String is_city;
    public String take_freight_sup;
    public String city_freight_sup;
    public String express_freight_sup;
    public String city_freight_price;
    public String city_explain;
    public int code;
    public String message;

    public List<SelfLiftingItem> list;

    public Address address;
    public String single_price;
    public String quantity;
    public String goods_id;
    public String store_city_id;

    public List<CityPostItem> cityPostItemList;
    public List<ExpressPostItem> expressPostItemList;

    public DistributionInsInfo(){
        list=new ArrayList<>();

        cityPostItemList=new ArrayList<>();

        expressPostItemList=new ArrayList<>();
    }
    /**
     * CityPostItem and ExpressPostItem declare the same three string fields but are distinct
     * types.
     */
    public static class CityPostItem implements Serializable{
        public String postage;
        public String discount_postage_rules;
        public String discount;
    }
    public static class ExpressPostItem implements Serializable{
        public String postage;
        public String discount_postage_rules;
        public String discount;
    }
}
