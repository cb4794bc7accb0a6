/*
 * Plain holder whose five public fields are all set by the one constructor, in the order member
 * id, token, latitude, longitude, phone.
 */
package com.lc.fxmedia2.beans;

/**
 * The member data handed to the embedded web pages (setParams): member id, token, position and
 * phone.
 */
public class JSbean {
    public String member_id;
    public String token;
    public String lat;
    public String lng;
    public String phone;

    /**
     * Arguments are stored as given; nothing is checked, so nulls are kept as they are.
     */
    public JSbean(String member_id, String token, String lat, String lng, String phone) {
        this.member_id = member_id;
        this.token = token;
        this.lat = lat;
        this.lng = lng;
        this.phone = phone;
    }
}
