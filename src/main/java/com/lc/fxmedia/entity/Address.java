/*
 * Holds one address list item: latitude and longitude as doubles, other fields as strings, plus a
 * local selection flag.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

public class Address extends Item {

    public String member_address_id;
    public String address;
    public String name;
    public String phone;
    public String city;
    public String province;
    public String area;
    public String street;
    public String is_default;
    public double lat;
    public double lng;
    public String location_address;
    public String payType;

    /**
     * Starts false and changes only through setChoose or direct assignment.
     */
    public boolean isChoose = false;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
