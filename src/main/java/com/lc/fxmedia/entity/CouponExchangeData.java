package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds paged coupon entries to the inherited code and message.
 */
public class CouponExchangeData extends BaseModel {
    public CouponResult result;

    public class CouponResult {
        public int total;
        public int per_page;
        public int current_page;
        public List<CouponGetItem> data = new ArrayList<>();
    }
}
