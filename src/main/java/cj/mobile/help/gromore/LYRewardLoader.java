/*
 * Adapts a CJRewardVideo to the mediation SDK's reward-video loader. load configures the instance,
 * attaches a listener that maps CJ events to mediation callbacks, and only then requests the ad.
 * showAd and onDestroy act on the same instance. When CJ reports a reward, the reward is built
 * from the amount and name configured on the mediation slot.
 */
package cj.mobile.help.gromore;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public class LYRewardLoader extends MediationCustomRewardVideoLoader {
    public CJRewardVideo rewardVideo;

    public LYRewardLoader() {
        // Uses its own instance through new rather than the getInstance() object used by the web
        // bridge.
        rewardVideo = new CJRewardVideo();
    }

    @Override
    public void load(Context context, final AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        rewardVideo.setIsPreLoad(false);
        // The listener is attached before loadAd, so it is in place for every load callback.
        // setMainActivity takes the loader's Context and returns the instance, which allows the
        // chained setListener.
        rewardVideo.setMainActivity(context).setListener(new CJRewardListener() {
            @Override
            public void onLoad() {
                // Bidding type 1 reports the CJ eCPM as the price. Any other type reports plain
                // success.
                if (getBiddingType() == 1) {
                    callLoadSuccess(rewardVideo.getEcpm());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                callLoadFail(0, msg);

            }

            @Override
            public void onClick() {
                callRewardVideoAdClick();
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {
                // The end of the video is reported as playback completion. onVideoStart above
                // passes nothing on.
                callRewardVideoComplete();
            }

            @Override
            public void onReward(final String requestId) {
                // If either the AdSlot or its mediation slot is null, the amount becomes 0 and the
                // name "". Otherwise a configured amount of 10 is passed on as 10.0f.
                int amount = adSlot != null && adSlot.getMediationAdSlot() != null ? adSlot.getMediationAdSlot().getRewardAmount() : 0;
                String name = adSlot != null && adSlot.getMediationAdSlot() != null ? adSlot.getMediationAdSlot().getRewardName() : "";
                final float am = amount;
                final String rn = name;
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        // Every reward from CJ is reported as verified, and no custom data is
                        // attached.
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return am;
                    }

                    @Override
                    public String getRewardName() {
                        return rn;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                });
            }

            @Override
            public void onClose() {
                callRewardVideoAdClosed();
            }

            @Override
            public void onShow() {
                callRewardVideoAdShow();
            }


        });

        // Uses the network slot id from the mediation config. The listener is already attached at
        // this point.
        rewardVideo.loadAd(serviceConfig.getADNNetworkSlotId());
    }

    @Override
    public void showAd(Activity activity) {
        rewardVideo.showAd(activity);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardVideo.destroy();
    }
}
