/*
 * Connects a rewarded video SDK to the AnyThink mediation framework as a custom rewarded video
 * network. startBiddingRequest loads a CJRewardVideo and parks it, with a success flag, in
 * Common's maps under the unit id. The later loadCustomNetworkAd consumes the flag instead of
 * loading again. Load outcomes go to mLoadListener and playback events to mImpressionListener.
 * isAdReady and show act on whichever CJRewardVideo the field holds at that time, which may be the
 * parked bidding instance.
 */
package cj.mobile.help.topon;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

public class LYRewardVideoAdapter extends CustomRewardVideoAdapter {

    public String unitId;
    /**
     * May be swapped for the parked bidding instance in loadCustomNetworkAd.
     */
    public CJRewardVideo rewardVideo = new CJRewardVideo();


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> local) {
        String appId = (String) serviceExtras.get("appid");
        unitId = (String) serviceExtras.get("unitid");
        String userId = (String) serviceExtras.get("user_id");
        Common.init(context, appId);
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
            // The null check matters after a failed bid: onError removes the parked instance but
            // leaves the false flag, so this path reports the error and keeps the current field.
            if (Common.cjRewardVideoMap.get(unitId) != null) {
                rewardVideo = Common.cjRewardVideoMap.get(unitId);
            }
            Common.isLoadBidding.remove(unitId);
        } else {
            startLoad(context, unitId, userId, null);
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        String appId = (String) serverExtras.get("appid");
        unitId = (String) serverExtras.get("unitid");
        // Here the user id comes from the local extras, whereas the direct load reads it from the
        // server extras.
        String userId = (String) localExtras.get("user_id");
        Common.init(context, appId);
        startLoad(context, unitId, userId, biddingListener);
        return true;
    }


    /**
     * Configures the instance with preloading off, the user id and a listener before loadAd, so
     * that onLoad and onError are caught.
     */
    public void startLoad(final Context context, final String posId, String userId, final ATBiddingListener biddingListener) {
        rewardVideo.setMainActivity(context)
                .setIsPreLoad(false)
                .setUserId(userId)
                .setListener(new CJRewardListener() {
                    @Override
                    public void onVideoStart() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayStart();
                        }
                    }

                    @Override
                    public void onLoad() {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                        if (biddingListener != null) {
                            Common.cjRewardVideoMap.put(unitId, rewardVideo);
                            Common.isLoadBidding.put(posId, true);
                            // Bid price is the SDK eCPM over 100, in RMB; for example 1200 becomes
                            // 12.0. No cache object is passed, because the ad stays in the parked
                            // CJRewardVideo.
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(rewardVideo.getEcpm() / 100.0, "", null, ATAdConst.CURRENCY.RMB), null);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError(code, msg);
                        }
                        if (biddingListener != null) {
                            // False is recorded before the cleanup below, so the flag survives for
                            // the follow-up loadCustomNetworkAd even though the instance is
                            // destroyed.
                            Common.cjRewardVideoMap.put(unitId, rewardVideo);
                            Common.isLoadBidding.put(posId, false);
                            biddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                        }
                        // Destroys the failed instance and clears the map entry just written, so a
                        // failed load leaves no ad parked for this unit.
                        rewardVideo.destroy();
                        if (Common.cjRewardVideoMap.get(unitId) != null) {
                            Common.cjRewardVideoMap.get(unitId).destroy();
                            Common.cjRewardVideoMap.remove(unitId);
                        }
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClick() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayClicked();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    }

                    // The SDK's reward string is dropped; AnyThink only gets the reward event.
                    @Override
                    public void onReward(String s) {
                        if (mImpressionListener != null) {
                            mImpressionListener.onReward();
                        }
                    }

                    @Override
                    public void onVideoEnd() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayEnd();
                        }
                    }
                });
        rewardVideo.loadAd(posId);
    }


    @Override
    public boolean isAdReady() {
        // Readiness comes from the SDK instance, so it reflects the parked one when
        // loadCustomNetworkAd swapped it in.
        return rewardVideo.isValid();
    }

    @Override
    public void show(Activity activity) {
        // Replaces the load-time listener, which may belong to the bidding adapter instance, with
        // one bound to this adapter's mImpressionListener. Playback events then reach the adapter
        // doing the showing, and load and error callbacks are ignored from here on.
        rewardVideo.setListener(new CJRewardListener() {
            @Override
            public void onVideoStart() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onLoad() {
            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onClose() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onReward(String s) {
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onVideoEnd() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
            }
        });
        rewardVideo.showAd(activity);
    }

    @Override
    public void destory() {
        // Releases this adapter's instance and any instance still parked for the unit id.
        rewardVideo.destroy();
        if (Common.cjRewardVideoMap.get(unitId) != null) {
            Common.cjRewardVideoMap.get(unitId).destroy();
            Common.cjRewardVideoMap.remove(unitId);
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
