/*
 * Second-level filter items, each with a display name, an id and a drawable; the two static
 * methods split the constants by position, the first five into life services and the rest into
 * convenience services, and BusinessCenterFilter1 stores those lists as its sub-items.
 */
package com.lc.fxmedia2.enums;

import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.Arrays;

public enum BusinessCenterFilter2 {
    PROPERTY_PAYMENT("物业缴费", 0, R.drawable.ic_property_payment),
    TELEPHONE_CHARGE("话费", 1, R.drawable.ic_telephone_charge),
    ELECTRIC_CHARGE("电费", 2, R.drawable.ic_electric_charge),
    WATER_CHARGE("水费", 3, R.drawable.ic_water_charge),
    WARM_CHARGE("取暖费", 4, R.drawable.ic_warm_charge),
    DISCOUNT_REFUEL("优惠加油", 5, R.drawable.ic_discount_refuel),
    TRAIN_TICKET("火车票", 6, R.drawable.ic_train_ticket),
    PLANE_TICKET("机票", 7, R.drawable.ic_plane_ticket),
    GAODE_TAKING_TAXI("高德打车", 8, R.drawable.ic_gaode_taking_taxi);

    private final String name;
    private final int    id;
    private final int    icon;

    BusinessCenterFilter2(String name, int id, int icon) {
        this.name = name;
        this.id = id;
        this.icon = icon;
    }

    /**
     * Takes indices 0 to 4, PROPERTY_PAYMENT through WARM_CHARGE; inserting or moving a constant
     * changes which group it lands in.
     */
    public static ArrayList<BusinessCenterFilter2> getLifeService() {
        return new ArrayList<>(Arrays.asList(BusinessCenterFilter2.values()).subList(0, 5));
    }

    /**
     * Runs from index 5 to the end, which is DISCOUNT_REFUEL through GAODE_TAKING_TAXI, four
     * items.
     */
    public static ArrayList<BusinessCenterFilter2> getPublicService() {
        BusinessCenterFilter2[] businessCenterFilterTwos = BusinessCenterFilter2.values();
        return new ArrayList<>(Arrays.asList(businessCenterFilterTwos).subList(5, businessCenterFilterTwos.length));
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }
}
