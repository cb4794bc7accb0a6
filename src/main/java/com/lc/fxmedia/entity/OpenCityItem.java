/*
 * One city entry: a string id, an int status and a city name.
 */
package com.lc.fxmedia.entity;

public class OpenCityItem {

    public String open_city_id;
    public int status;
    public String city_name;
}
