package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: CouponItem
 * 描    述: 优惠卷
 */
public class CouponItem extends Item {

    /**
     * coupon_id : 4
     * title : 满减卷
     * type : 1
     * price : 25
     * full_subtraction_price : 100
     * list : [{"goods_classify_id":12,"title":"化妆品"},{"goods_classify_id":13,"title":"自创专区"}]
     * total_num : 100
     * exchange_num : 3
     * state : 1
     * distance_start_time : 1367825885
     * ------------------------------------------------------
     * integral : 40
     * actual_price : 20.00
     * member_state : 0 仅status字段为1可用，==0为不可用
     */

    public String coupon_id;
    public String title;
    public String file = "";
    public String type;
    public String price;
    public int total_num;
    public int exchange_num;
    public int state;
    public long distance_start_time;
    public String integral;
    public String actual_price;
    /**
     * Per the sample note, only "1" marks the coupon usable and "0" unusable. The field is a
     * string, so compare it as text.
     */
    public String member_state;

    public String classify_id;
    /**
     * 所有优惠卷
     */
    public List<String> list;

    /**
     * The list starts empty. total_num and exchange_num read 0 until set.
     */
    public CouponItem() {
        list = new ArrayList<>();
    }
}
