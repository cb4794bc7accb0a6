// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.mapapi.map;

/** An image for a map marker, by resource id. */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
