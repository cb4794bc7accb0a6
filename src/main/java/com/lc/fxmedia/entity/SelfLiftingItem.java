/*
 * Serializable pickup point record. It holds contact, address, opening days and hours, coordinates
 * and distance, plus an isSelect flag that starts false.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class SelfLiftingItem implements Serializable {

    public String store_id;
    public String anme;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String address;
    public String week;
    public String start_time;
    public String end_time;
    public double lng;
    public double lat;
    public String distance;
    public String contacts_name;
    public boolean isSelect;
    public String id;
}
