/*
 * Loads a CJ express native ad, sized to the slot's accepted image size, and hands it to the
 * mediation SDK as a single-item list. The loaded view is wrapped in the LYNativeAd created in the
 * constructor. That same wrapper object is reused on every load success. Show, click and close
 * events from CJ are relayed through the wrapper. The wrapper's render then reports the view's
 * measured size, or match_parent by wrap_content before layout.
 */
package cj.mobile.help.gromore;

import android.content.Context;
import android.view.View;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class LYNativeExpressLoader extends MediationCustomNativeLoader {
    public LYNativeAd nativeAd;
    public CJNativeExpress nativeExpress;

    public LYNativeExpressLoader() {
        nativeExpress = new CJNativeExpress();
        nativeAd = new LYNativeAd();
    }

    @Override
    public void load(Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // The width and height come from the mediation slot's accepted image size and are passed
        // to CJ unchanged.
        int viewWidth = adSlot.getImgAcceptedWidth();
        int viewHeight = adSlot.getImgAcceptedHeight();
        nativeExpress.loadAd(context, viewWidth, viewHeight, serviceConfig.getADNNetworkSlotId(), new CJNativeExpressListener() {
            @Override
            public void onError(String code, String msg) {
                callLoadFail(0, msg);
            }

            @Override
            public void loadSuccess(View view) {
                List<MediationCustomNativeAd> ads = new ArrayList<MediationCustomNativeAd>();
                nativeAd.setExpressView(view);
                // Marking the ad as express makes the mediation SDK use the wrapper's
                // getExpressView and render.
                nativeAd.setExpressAd(true);
                // Unlike the other loaders, which compare the bidding type to 1, any non-zero
                // bidding type attaches the CJ eCPM here.
                if (getBiddingType() != 0)
                    nativeAd.setBiddingPrice(nativeExpress.getEcpm());
                ads.add(nativeAd);
                callLoadSuccess(ads);

            }

            @Override
            public void onShow(View view) {
                nativeAd.callAdShow();
            }

            @Override
            public void onClick(View view) {
                nativeAd.callAdClick();
            }

            @Override
            public void onClose(View view) {
                // Closing the ad is reported as a dislike with code 0 and the reason "not like".
                nativeAd.callDislikeSelected(0, "not like");
            }
        });
    }
}
