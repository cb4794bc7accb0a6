/*
 * Turns a metre count into a rounded-up "within" label: 800 gives 800米以内, while 1500 and 2000 give
 * 2 and 3 公里以内.
 */
package com.lc.fxmedia.im.utils;

public class DistanceUtil {
    public static String generateDistance(long distance) {
        String distanceStr = "";
        if (distance / 1000 == 0) {
            distanceStr = distance + "米以内";
        } else {
            distanceStr = (int) distance / 1000 + 1 + "公里以内";
        }
        return distanceStr;
    }
}
