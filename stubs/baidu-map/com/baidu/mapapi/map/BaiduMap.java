// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The map behind an empty MapView: it takes the calls and draws nothing. */
public class BaiduMap {
    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void clear() {
    }

    /** Nothing is drawn, so nothing can be clicked and the listener is never called. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
