// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.lbsapi;

/** Told whether the map key was accepted: 0 is accepted, anything else is a failure. */
public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
