/*
 * Carries a status code and a list of coupons that starts empty.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.GoodCouponItem;

import java.util.ArrayList;
import java.util.List;

public class CarCouponNoLoginBean {

    public int code;
    public List<GoodCouponItem.Coupon> result = new ArrayList<>();


}
