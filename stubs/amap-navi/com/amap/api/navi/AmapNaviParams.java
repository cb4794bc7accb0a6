// Stand-in for the AMap navigation SDK (com.amap.api.navi only; AMap location, 3D map and search are
// served): only the members this app calls. Navigation cannot run here (the real one is native):
// opening the route page reports that navigation failed to start.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/** What the route page is opened with: start, way points, end and travel type. */
public class AmapNaviParams {
    /**
     * These are stored but never read, whereas AMap plans the route from them.
     */
    private final Poi start;
    private final List<Poi> wayPoints;
    private final Poi end;
    private final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
        this.naviType = naviType;
    }
}
