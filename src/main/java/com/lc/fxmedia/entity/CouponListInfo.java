/*
 * Carries coupons as CarItem rows plus three status strings and paging counters.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.CarItem;

import java.util.ArrayList;

public class CouponListInfo {

    public int code;
    public int total;
    public int per_page;
    public int current_page;
    public String unused;
    public String been_used;
    public String have_expired;

    public String message;
    /**
     * Declared as ArrayList rather than List, and starts empty.
     */
    public ArrayList<CarItem> list = new ArrayList<>();
}
