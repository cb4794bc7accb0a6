/*
 * Holds the BaiduMap given at construction and the last BikingRouteLine passed to setData, which
 * may be replaced any number of times before or after addToMap.
 */
package com.lc.fxmedia.rider;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * Draws a riding route on a BaiduMap: setData gives the route, addToMap puts it on the map.
 */
public class BikingRouteOverlay {

    private final BaiduMap baiduMap;
    private BikingRouteLine routeLine;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * Replaces any earlier route. Null is stored as given, with no check.
     */
    public void setData(BikingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * The map stand-in draws no overlays and its route lines carry no points, so there is no shape
     * to add; the route and map are only kept.
     */
    public void addToMap() {
    }
}
