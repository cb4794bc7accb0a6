// Stand-in for the AMap navigation SDK (com.amap.api.navi only; AMap location, 3D map and search are
// served): only the members this app calls. Navigation cannot run here (the real one is native):
// opening the route page reports that navigation failed to start.
package com.amap.api.navi.model;

/** A position during navigation; none is produced here. */
public class AMapNaviLocation {
}
