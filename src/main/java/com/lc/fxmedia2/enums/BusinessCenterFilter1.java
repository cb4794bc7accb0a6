/*
 * Two top-level filter groups, each with a display name, a drawable id and the sub-items taken
 * from the two position-based lists that BusinessCenterFilter2 builds.
 */
package com.lc.fxmedia2.enums;

import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.Arrays;

public enum BusinessCenterFilter1 {
    LIFE_SERVICE("生活服务", R.drawable.ic_business_center_filter, BusinessCenterFilter2.getLifeService()),
    PUBLIC_SERVICE("便民服务", R.drawable.ic_public_service, BusinessCenterFilter2.getPublicService());

    private final String name;
    private final int icon;
    private final ArrayList<BusinessCenterFilter2> list;

    BusinessCenterFilter1(String name, int icon, ArrayList<BusinessCenterFilter2> list) {
        this.name = name;
        this.icon = icon;
        this.list = list;
    }

    public static ArrayList<BusinessCenterFilter1> getDataList() {
        return new ArrayList<>(Arrays.asList(BusinessCenterFilter1.values()));
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns the list built once when the enum was initialized, not a copy, so changes made by
     * one caller are seen by every later caller.
     */
    public ArrayList<BusinessCenterFilter2> getList() {
        return list;
    }
}
