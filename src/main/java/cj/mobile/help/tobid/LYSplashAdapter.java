/*
 * Wraps a cj.mobile splash ad as a WindMill custom splash. loadAd works out the ad size from the
 * container, or from the screen size in AppConfig when there is no container, then requests the
 * ad. The listener reports the eCPM as a CNY bid in bidding type 1 before load success, and
 * forwards click, show and close. showAd later draws into the container passed at show time.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.view.ViewGroup;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.util.AppConfig;
import cj.mobile.util.DisplayUtil;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LYSplashAdapter extends WMCustomSplashAdapter {
    public CJSplash splash = new CJSplash();

    @Override
    public boolean isReady() {
        return splash.isValid();
    }

    @Override
    public void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = serverExtra.get("placementId").toString();
        // Both sizes start at 0 and stay 0 if nothing below assigns them.
        int w = 0, h = 0;
        // Any exception during sizing is swallowed, and the load goes ahead with whatever w and h
        // hold at that point.
        try {
            if (container != null) {
                w = container.getWidth();
                h = container.getHeight();
                // Conversion to dp happens only when both sides are non-zero. For a container
                // measured as 1080 by 0, w stays 1080 in raw pixels and h stays 0.
                if (w != 0 && h != 0) {
                    w = DisplayUtil.pxToDp(activity, w);
                    h = DisplayUtil.pxToDp(activity, h);
                }
            } else {
                // The screen size is passed as stored in AppConfig, without pxToDp.
                w = AppConfig.screenWidth;
                h = AppConfig.screenHeight;
            }
        } catch (Exception e) {
        }
        splash.loadAd(activity, placementId, w, h, new CJSplashListener() {
            @Override
            public void onLoad() {
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(splash.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }

            @Override
            public void onClick() {
                callSplashAdClick();
            }

            @Override
            public void onShow() {
                callSplashAdShow();
            }

            @Override
            public void onError(String code, String message) {
                // The SDK code is dropped; failures always carry 10004 and the message.
                WMAdapterError error = new WMAdapterError(10004, message);
                callLoadFail(error);
            }

            @Override
            public void onClose() {
                callSplashAdClosed();
            }
        });
    }


    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtra) {
        splash.showAd(activity, container);
    }

    @Override
    public void destroyAd() {
        splash.destroy();
    }
}
