// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.common;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

/**
 * Requests and event reports to the ad server. That server cannot be had here: requests fail, and
 * reports are only logged.
 */
public class HttpUtil {
    public static void post(Context context, String url, Map<String, Object> params, HttpCallback callback) {
        if (callback != null) {
            callback.onFailure(new IOException("ad server not available: " + url));
        }
    }

    public static void report(Context context, String posId, int type, String rId, long time) {
        LogUtil2.log("report", posId + "-" + type + "-" + rId);
    }

    public static void reportLoad(String platform, String adId, String posId) {
        LogUtil2.log("report-load", platform + "-" + adId + "-" + posId);
    }

    public static void reportSuccess(String platform, int ecpm, int deductRate, String adId, String posId) {
        LogUtil2.log("report-success", platform + "-" + adId + "-" + posId + "-" + ecpm);
    }

    public static void reportFail(String platform, String adId, String posId, String reason) {
        LogUtil2.log("report-fail", platform + "-" + adId + "-" + posId + "-" + reason);
    }

    public static void reportFail(String platform, String adId, String posId, int code) {
        reportFail(platform, adId, posId, String.valueOf(code));
    }

    public static void reportShow(Context context, String cjId, String platform, String adId, int ecpm, int deductRate, String extra, String posId) {
        LogUtil2.log("report-show", platform + "-" + adId + "-" + posId);
    }

    public static void reportClick(Context context, String cjId, String platform, String adId, int ecpm, int deductRate, String extra, String posId) {
        LogUtil2.log("report-click", platform + "-" + adId + "-" + posId);
    }
}
