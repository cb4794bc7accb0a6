/*
 * Holds a store's coupons: store id, classify id and a list of Coupon entries that starts empty.
 * Coupon is a non-static inner class, so each one must be created through a GoodCouponItem
 * instance; it carries the coupon's ids, title, threshold, limits, time range, counts, states and
 * a local isChoose flag.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodCouponItem extends Item {
    public String store_id;
    public String goods_classify_id;
    public List<Coupon> list = new ArrayList<>();


    public class Coupon extends Item {

        /**
         * coupon_id : 11
         * title : 93号真丝面膜买一送一
         * full_subtraction_price : 150
         * limit_num : 342423
         * start_time : 2019-12-24 14:42:52
         * end_time : 2020-01-24 12:20:46
         * actual_price : 34.00
         * total_num : 12
         * exchange_num : 57
         * state : 1
         * member_state : 1
         */

        public String coupon_id;

        public String title;

        public String full_subtraction_price;
        /**
         * limit_num, total_num, exchange_num and get_count are ints; the other coupon values stay
         * strings.
         */
        public int limit_num;
        public String start_time;
        public String end_time;
        public String actual_price;
        public int total_num;
        public int exchange_num;
        public String state;
        public String member_state;

        //领取次数
        public int get_count;

        public String store_id;
        //优惠券类型，0购物车优惠券，1商品优惠券
        public String goods_classify_id;

        public boolean isChoose = false;

    }

}
