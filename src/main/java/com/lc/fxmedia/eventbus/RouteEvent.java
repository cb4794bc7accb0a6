/*
 * Carries a route type and a target latitude and longitude, set at construction in public fields.
 */
package com.lc.fxmedia.eventbus;

/**
 * A request to route to a place.
 */
public class RouteEvent {

    public int type;
    public double lat;
    public double lng;

    public RouteEvent(int type, double lat, double lng) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
    }
}
