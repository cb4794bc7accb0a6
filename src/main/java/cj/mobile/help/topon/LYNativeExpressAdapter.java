/*
 * Connects a native express ad SDK to the AnyThink mediation framework as a custom native network.
 * In bidding, startBiddingRequest loads a CJNativeExpress and parks it, with a success flag, in
 * Common's maps under the unit id. A later loadCustomNetworkAd for that unit answers from the flag
 * and consumes it. Load results reach AnyThink through mLoadListener, and show, click and close
 * events through nativeAdExt.
 */
package cj.mobile.help.topon;

import android.content.Context;
import android.view.View;

import cj.mobile.CJMobileAd;
import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.Map;

public class LYNativeExpressAdapter extends CustomNativeAdapter {

    public String unitId;
    public CJNativeExpress nativeExpress = new CJNativeExpress();
    /**
     * Wraps the loaded view and is handed to AnyThink both as the load result and as the bidding
     * cache, so impression, click and dislike notifications all pass through it.
     */
    public NativeAdExt nativeAdExt = new NativeAdExt();

    /**
     * If Common.isLoadBidding holds this unit id, a bid already ran: true reports a cache hit and
     * false reports an error. The entry is then removed so the next call loads fresh. Otherwise it
     * starts a plain load with no bidding listener.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> local) {
        String appId = (String) serviceExtras.get("appid");
        unitId = (String) serviceExtras.get("unitid");
        Common.init(context, appId);
        // Sizes default to 0 when the extras omit them; a present but non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        int width = 0;
        int height = 0;
        if (serviceExtras.containsKey("width")) {
            width = Integer.parseInt(serviceExtras.get("width").toString());

        }
        if (serviceExtras.containsKey("height")) {
            height = Integer.parseInt(serviceExtras.get("height").toString());
        }
        if (Common.isLoadBidding.containsKey(unitId)) {
            if (Common.isLoadBidding.get(unitId)) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding ad no cache");
                }
            }
            // Adopts the instance the bid loaded so destory releases that one.
            nativeExpress = Common.cjNativeExpressMap.get(unitId);
            Common.isLoadBidding.remove(unitId);
        } else {
            startLoad(context, unitId, width, height, null);
        }
    }

    /**
     * Loads with biddingListener set, so the callbacks in startLoad record the outcome in Common
     * for the follow-up loadCustomNetworkAd on the same unit id.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        String appId = (String) serverExtras.get("appid");
        unitId = (String) serverExtras.get("unitid");
        int width = 0;
        int height = 0;
        if (serverExtras.containsKey("width")) {
            width = Integer.parseInt(serverExtras.get("width").toString());

        }
        if (serverExtras.containsKey("height")) {
            height = Integer.parseInt(serverExtras.get("height").toString());
        }
        Common.init(context, appId);
        startLoad(context, unitId, width, height, biddingListener);
        return true;
    }


    public void startLoad(final Context context, final String posId, int width, int height, final ATBiddingListener biddingListener) {
        nativeExpress.loadAd(context, width, height, posId, new CJNativeExpressListener() {

            @Override
            public void loadSuccess(final View bannerView) {
                nativeAdExt.setView(bannerView);
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(nativeAdExt);
                }
                if (biddingListener != null) {
                    // Stored before the bid is reported, so the entry exists when
                    // loadCustomNetworkAd runs for the winner.
                    Common.cjNativeExpressMap.put(unitId, nativeExpress);
                    Common.isLoadBidding.put(posId, true);
                    // Price is the SDK eCPM divided by 100, in RMB; for example getEcpm 350 is bid
                    // as 3.5.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(nativeExpress.getEcpm() / 100.0, "", null, ATAdConst.CURRENCY.RMB), nativeAdExt);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(code, msg);
                }
                if (biddingListener != null) {
                    Common.cjNativeExpressMap.put(unitId, nativeExpress);
                    // A failed bid still records false, so the follow-up load reports an error
                    // instead of loading again.
                    Common.isLoadBidding.put(posId, false);
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                }
            }

            @Override
            public void onShow(View view) {
                nativeAdExt.notifyAdImpression();
            }

            @Override
            public void onClick(View view) {
                nativeAdExt.notifyAdClicked();
            }

            // The SDK's close event is reported to AnyThink as a dislike click.
            @Override
            public void onClose(View view) {
                nativeAdExt.notifyAdDislikeClick();
            }

        });
    }

    @Override
    public void destory() {
        // Releases this adapter's own instance and any instance parked for the unit id; the null
        // check covers units that never went through bidding.
        nativeExpress.destroy();
        if (Common.cjNativeExpressMap.get(unitId) != null) {
            Common.cjNativeExpressMap.get(unitId).destroy();
            Common.cjNativeExpressMap.remove(unitId);
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public String getNetworkName() {
        return "LYAD";
    }


}
