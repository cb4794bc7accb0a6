/*
 * Wraps a native express ad from the cj.mobile SDK as a WindMill custom banner. loadAd takes the
 * placement id and pixel size from the extras, converts the size to dp and requests the ad. The
 * listener stores the returned view in bannerView, which makes isReady true and is what
 * getBannerView returns. Click, show and close events go to the matching banner callbacks.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.view.View;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.util.DisplayUtil;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LYBannerAdapter extends WMCustomBannerAdapter {
    public CJNativeExpress nativeExpress = new CJNativeExpress();
    public View bannerView;

    @Override
    public boolean isReady() {
        return bannerView != null;
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroyAd() {
        nativeExpress.destroy();
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = serverExtra.get("placementId").toString();
        // The width and height must be stored as Integer; a missing key unboxes null and throws
        // NullPointerException.
        int width = (int) localExtra.get("ad_key_width");
        int height = (int) localExtra.get("ad_key_height");
        nativeExpress.loadAd(activity, DisplayUtil.pxToDp(activity, width), DisplayUtil.pxToDp(activity, height), placementId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View view) {
                bannerView = view;
                // Only bidding type 1 reports a price, and the bid goes out before
                // callLoadSuccess.
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(nativeExpress.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }

            @Override
            public void onError(String code, String message) {
                // Every SDK failure is sent with the fixed code 10004; the SDK's own code string
                // is dropped and only its message kept.
                WMAdapterError error = new WMAdapterError(10004, message);
                callLoadFail(error);
            }

            @Override
            public void onClick(View view) {
                callBannerAdClick();
            }

            @Override
            public void onShow(View view) {
                callBannerAdShow();
            }

            @Override
            public void onClose(View view) {
                callBannerAdClosed();
            }
        });
    }
}
