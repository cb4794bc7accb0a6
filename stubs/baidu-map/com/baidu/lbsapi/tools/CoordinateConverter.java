// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.lbsapi.tools;

/** Converts a coordinate of the given type into the panorama's own (BD-09) coordinates. */
public class CoordinateConverter {
    public enum COOR_TYPE {
        COOR_TYPE_GCJ02
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Point converter(COOR_TYPE type, Point point) {
        if (point == null) {
            return null;
        }
        // GCJ-02 to BD-09.
        double x = point.x;
        double y = point.y;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new Point(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
