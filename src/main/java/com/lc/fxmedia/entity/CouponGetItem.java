package com.lc.fxmedia.entity;

import java.io.Serializable;

/**
 * Holds one coupon entry; it is Serializable.
 */
public class CouponGetItem implements Serializable {
    public String coupon_id;
    public String title;
    /**
     * The price fields are strings, while the counts and limits below are ints.
     */
    public String full_subtraction_price;
    public String actual_price;
    /**
     * An int, while receive_start_time beside it is a string.
     */
    public int distance_start_time;
    public String receive_start_time;
    public int cond;
    public int type;
    public int integral;
    public int total_num;
    public int limit_num;
    public int exchange_num;
    public String classify_str;
    public int member_state;
    public String file;
}
