package com.lc.fxmedia.entity;

import java.io.Serializable;

public class HomeNearbyStoreItem implements Serializable {
    public String file;
    public String store_id;
    public String store_name;
    /**
     * Coordinates are doubles and stay 0.0 until set.
     */
    public double lat;
    public double lng;
}
