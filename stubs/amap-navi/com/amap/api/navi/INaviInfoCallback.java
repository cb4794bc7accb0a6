// Stand-in for the AMap navigation SDK (com.amap.api.navi only; AMap location, 3D map and search are
// served): only the members this app calls. Navigation cannot run here (the real one is native):
// opening the route page reports that navigation failed to start.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviLocation;

/**
 * Only onInitNaviFailure is ever called here; AMap's interface declares more methods.
 */
public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulatorNavi);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStopSpeaking();
}
