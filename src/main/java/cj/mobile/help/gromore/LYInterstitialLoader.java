/*
 * Wraps a CJInterstitial as a custom interstitial network for the mediation SDK. load requests an
 * ad for the network slot id from the mediation config. Each CJ listener event is passed to the
 * matching mediation callback. showAd and onDestroy act on the same instance the constructor
 * created.
 */
package cj.mobile.help.gromore;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.listener.CJInterstitialListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class LYInterstitialLoader extends MediationCustomInterstitialLoader {
    public CJInterstitial interstitial;

    public LYInterstitialLoader() {
        interstitial = new CJInterstitial();
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        interstitial.loadAd(context, serviceConfig.getADNNetworkSlotId(), new CJInterstitialListener() {
            @Override
            public void onClick() {
                callInterstitialAdClick();
            }

            @Override
            public void onLoad() {
                // Bidding type 1 reports the CJ eCPM as the price along with load success. Any
                // other type reports success without a price.
                if (getBiddingType() == 1) {
                    callLoadSuccess(interstitial.getEcpm());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {

                // The string error code is dropped. The mediation SDK always receives numeric code
                // 0, together with the original message.
                callLoadFail(0, msg);
            }

            @Override
            public void onShow() {
                callInterstitialShow();
            }

            @Override
            public void onClose() {
                callInterstitialClosed();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        interstitial.showAd(activity);

    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs before the CJ interstitial is destroyed.
        super.onDestroy();
        interstitial.destroy();
    }
}
