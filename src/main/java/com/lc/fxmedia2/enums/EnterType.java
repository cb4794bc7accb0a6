/*
 * Entry types pairing a type code from 1 to 8 with a Chinese name; getList returns a new mutable
 * list of all eight.
 */
package com.lc.fxmedia2.enums;

import java.util.ArrayList;
import java.util.Arrays;

public enum EnterType {
    EATERY(1, "餐饮店"),
    CONVENIENCE_STORE(2, "便利店"),
    BUSINESS_CENTER(3, "商企中心"),
    PROPERTY(4, "物业"),
    MERCHANT(5, "商家"),
    ENTERPRISE(6, "企业"),
    CHAMBER(7, "商会协会"),
    CLUB(8, "俱乐部");

    private final int type;
    private final String name;

    EnterType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the type code, which starts at 1 and so is one more than the ordinal.
     */
    public int value() {
        return type;
    }

    public static ArrayList<EnterType> getList() {
        return new ArrayList<>(Arrays.asList(EnterType.values()));
    }
}
