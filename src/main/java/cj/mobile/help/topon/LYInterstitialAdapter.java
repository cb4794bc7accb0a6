/*
 * Connects a cj.mobile interstitial to anythink's custom interstitial adapter with client-side
 * bidding. startBiddingRequest loads the ad and, when the result arrives, parks the interstitial
 * and a success flag in Common under the unit id before reporting the bid. The next
 * loadCustomNetworkAd finds that entry, reports cache loaded or an error from the flag, adopts the
 * parked interstitial and removes the flag. A later load without a bid therefore makes a fresh
 * request. show re-attaches listeners for impression events, and destory removes the parked
 * object.
 */
package cj.mobile.help.topon;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInterstitialListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;

public class LYInterstitialAdapter extends CustomInterstitialAdapter {

    public CJInterstitial interstitial = new CJInterstitial();
    public String unitId;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String appId = (String) serverExtra.get("appid");
        unitId = (String) serverExtra.get("unitid");
        Common.init(context, appId);
        // The presence of the flag means a bid already ran for this unit. The flag is consumed
        // once, so it answers only the first load after the bid.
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
            // The field is replaced by the object from the bid, even after a failed bid, so
            // isAdReady then reflects that object.
            interstitial = Common.cjInterstitialMap.get(unitId);
            Common.isLoadBidding.remove(unitId);
        } else {
            // Without a prior bid this is a plain load, and results reach only mLoadListener.
            loadCjAd(context, null);
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        String appId = (String) serverExtra.get("appid");
        unitId = (String) serverExtra.get("unitid");
        Common.init(context, appId);
        loadCjAd(context, biddingListener);
        return true;
    }

    /**
     * One listener serves both paths, and each of mLoadListener and biddingListener is notified
     * only when non-null.
     */
    public final void loadCjAd(final Context context, final ATBiddingListener biddingListener) {
        interstitial.loadAd(context, unitId, new CJInterstitialListener() {
            @Override
            public void onError(String s, String s1) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(s, s1);
                }
                if (biddingListener != null) {
                    // The object is parked even on failure, so the follow-up load can report
                    // "bidding ad no cache" instead of loading again.
                    Common.cjInterstitialMap.put(unitId, interstitial);
                    Common.isLoadBidding.put(unitId, false);
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(s));
                }
            }

            @Override
            public void onLoad() {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                if (biddingListener != null) {
                    Common.cjInterstitialMap.put(unitId, interstitial);
                    Common.isLoadBidding.put(unitId, true);
                    // The SDK value is divided by 100.0, so 1250 becomes a bid of 12.5 in RMB.
                    double eCPM = interstitial.getEcpm() / 100.0;
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(eCPM, "", null, ATAdConst.CURRENCY.RMB), null);
                }
            }

            @Override
            public void onShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onClose() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return interstitial.isValid();
    }

    @Override
    public void show(Activity activity) {
        // A fresh listener replaces the one set at load time, so show, click and close reach this
        // instance's mImpressListener. This matters when the interstitial was parked by the
        // instance that ran the bid. Its load and error callbacks are empty here.
        interstitial.setListener(new CJInterstitialListener() {
            @Override
            public void onError(String s, String s1) {
            }

            @Override
            public void onLoad() {
            }

            @Override
            public void onShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onClose() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }
        });
        interstitial.showAd(activity);
    }

    @Override
    public void destory() {
        interstitial.destroy();
        // Only the parked object is removed; the bidding flag was already cleared by the load that
        // consumed it.
        Common.cjInterstitialMap.remove(unitId);
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkName() {
        return "LYAD";
    }

    @Override
    public String getNetworkSDKVersion() {
        return CJMobileAd.getSdkVersion();
    }

}
