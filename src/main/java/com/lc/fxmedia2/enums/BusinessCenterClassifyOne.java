/*
 * Five first-level business center categories, each pairing a Chinese display name with an id from
 * 0 to 4 in declaration order.
 */
package com.lc.fxmedia2.enums;

import java.util.ArrayList;
import java.util.Arrays;

public enum BusinessCenterClassifyOne {
    CITY("城市", 0),
    BUSINESS_DISTRICT("商圈", 1),
    MERCHANT("商家", 2),
    PRODUCTS("产品", 3),
    ENTERPRISE("企业", 4);

    private final String name;
    private final int    id;

    BusinessCenterClassifyOne(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Returns a new mutable list on each call, so callers may edit it freely without touching the
     * enum.
     */
    public static ArrayList<BusinessCenterClassifyOne> getList() {
        return new ArrayList<>(Arrays.asList(BusinessCenterClassifyOne.values()));
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
