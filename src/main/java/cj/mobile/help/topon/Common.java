/*
 * Static state shared by the anythink adapters in this package. During client-side bidding, an
 * adapter stores the loaded SDK object in the map for its type, keyed by unit id, and records in
 * isLoadBidding whether that load succeeded. A later normal load then reuses that object instead
 * of requesting again. init starts the SDK only when AppConfig.isInit is false.
 */
package cj.mobile.help.topon;

import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.CJNativeExpress;
import cj.mobile.CJRewardVideo;
import cj.mobile.CJSplash;
import cj.mobile.listener.CJInitListener;
import cj.mobile.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class Common {
    /**
     * Each entry is true for a successful bid load and false for a failed one. The interstitial
     * adapter removes it on the next normal load.
     */
    public static Map<String, Boolean> isLoadBidding = new HashMap<>();
    public static Map<String, CJRewardVideo> cjRewardVideoMap = new HashMap<>();
    public static Map<String, CJNativeExpress> cjNativeExpressMap = new HashMap<>();
    public static Map<String, CJSplash> cjSplashMap = new HashMap<>();
    public static Map<String, CJInterstitial> cjInterstitialMap = new HashMap<>();

    public static void init(Context context, String appId) {
        if (!AppConfig.isInit) {
            // Both listener methods are empty, so init success or failure is not reported
            // anywhere.
            CJMobileAd.init(context, appId, new CJInitListener() {

                @Override
                public void initSuccess() {
                }

                @Override
                public void initFailed(String s) {
                }
            });
        }
    }
}
