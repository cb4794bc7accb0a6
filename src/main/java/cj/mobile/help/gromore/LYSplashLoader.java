/*
 * Wraps a CJSplash as a custom splash network for the mediation SDK. load requests a splash ad
 * sized to the slot's accepted image size and maps CJ's load, error, show, close and click events
 * to mediation callbacks. showAd draws the ad into the container the mediation SDK provides.
 */
package cj.mobile.help.gromore;

import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class LYSplashLoader extends MediationCustomSplashLoader {
    public CJSplash splash;

    public LYSplashLoader() {
        splash = new CJSplash();
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // The accepted image width and height are passed to CJ unchanged.
        int viewWidth = adSlot.getImgAcceptedWidth();
        int viewHeight = adSlot.getImgAcceptedHeight();
        splash.loadAd(context, serviceConfig.getADNNetworkSlotId(), viewWidth, viewHeight, new CJSplashListener() {
            @Override
            public void onLoad() {
                // Bidding type 1 reports the CJ eCPM as the price. Other types report success
                // without one.
                if (getBiddingType() == 1) {
                    callLoadSuccess(splash.getEcpm());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The string code is dropped, and 0 is reported with the message.
                callLoadFail(0, msg);

            }

            @Override
            public void onShow() {
                callSplashAdShow();
            }

            @Override
            public void onClose() {
                callSplashAdDismiss();
            }

            @Override
            public void onClick() {
                callSplashAdClicked();
            }

        });
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // The first argument is passed as null, and the ad is drawn into the container supplied by
        // the mediation SDK.
        splash.showAd(null, viewGroup);
    }
}
