/*
 * Wraps a cj.mobile interstitial as a WindMill custom interstitial. loadAd requests the ad by
 * placementId. Once the ad loads, bidding type 1 first reports the eCPM as a CNY bid, then load
 * success follows. isReady and showAd defer to the SDK object, and its show, click and close
 * events are forwarded through WindMill's video-ad callbacks.
 */
package cj.mobile.help.tobid;

import android.app.Activity;

import cj.mobile.CJInterstitial;
import cj.mobile.listener.CJInterstitialListener;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LYInterstitialAdapter extends WMCustomInterstitialAdapter {
    public CJInterstitial interstitial = new CJInterstitial();

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK object's own validity, not from any state kept here.
        return interstitial.isValid();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> keywords, Map<String, Object> serverExtra) {
        interstitial.showAd(activity);
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = serverExtra.get("placementId").toString();
        interstitial.loadAd(activity, placementId, new CJInterstitialListener() {
            @Override
            public void onError(String s, String s1) {
                // The SDK's error code in s is dropped; WindMill always gets 10004 with the
                // message from s1.
                WMAdapterError error = new WMAdapterError(10004, s1);
                callLoadFail(error);
            }

            @Override
            public void onLoad() {
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(interstitial.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callVideoAdShow();
            }

            @Override
            public void onClick() {
                callVideoAdClick();
            }

            @Override
            public void onClose() {
                callVideoAdClosed();
            }
        });
    }

    @Override
    public void destroyAd() {
        interstitial.destroy();
    }
}
