/*
 * Holds a destination from a web page: a full address, plus latitude and longitude kept as strings
 * and readable through getters only.
 */
package com.lc.fxmedia2.beans;

/**
 * A place a web page asks the app to navigate to.
 */
public class JSLocationBean {
    private String full_address;
    private String lat;
    private String lng;

    public String getFull_address() {
        return full_address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
