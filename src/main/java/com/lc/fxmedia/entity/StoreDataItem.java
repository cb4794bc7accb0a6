/*
 * Serializable record of one store listing: ids, name, address, logo, coordinates as doubles,
 * distance, sales count and an int collect field.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class StoreDataItem implements Serializable {
    public String store_id;
    public String store_name;
    public String address;
    public String type;
    public String logo;
    public double lng ;   //经度
    public double lat;   //纬度
    public double distance;
    public int sales_volume;//销量
    public int collect;
}
