package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds paged coupon entries to the inherited code and message; its shape is the same as
 * CouponExchangeData.
 */
public class CouponGetData extends BaseModel {
    public CouponGetResult result;

    public class CouponGetResult {
        public int total;
        public int per_page;
        public int current_page;
        public List<CouponGetItem> data = new ArrayList<>();
    }
}
