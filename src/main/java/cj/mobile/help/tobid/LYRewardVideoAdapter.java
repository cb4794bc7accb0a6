/*
 * Wraps a cj.mobile reward video as a WindMill custom reward ad. Unlike the other adapters, loadAd
 * configures the SDK object first, with the activity, preload switched off and the listener, and
 * only then starts the load with the placement id. The listener reports the eCPM as a CNY bid in
 * bidding type 1, then load success. It also forwards show, click, close, play-complete and reward
 * events.
 */
package cj.mobile.help.tobid;

import android.app.Activity;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LYRewardVideoAdapter extends WMCustomRewardAdapter {
    public CJRewardVideo rewardVideo = new CJRewardVideo();

    @Override
    public boolean isReady() {
        return rewardVideo.isValid();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> keywords, Map<String, Object> serverExtra) {
        rewardVideo.showAd(activity);
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = serverExtra.get("placementId").toString();
        // The activity is held on the SDK object because the later loadAd call takes only the
        // placement id.
        rewardVideo.setMainActivity(activity).setIsPreLoad(false);
        rewardVideo.setListener(new CJRewardListener() {
            @Override
            public void onLoad() {
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(rewardVideo.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callVideoAdShow();

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {
                callVideoAdPlayComplete();
            }

            @Override
            public void onReward(String s) {
                // The reward is always reported as granted, and the SDK's string argument is
                // discarded.
                callVideoAdReward(true);

            }

            @Override
            public void onClick() {
                callVideoAdClick();

            }

            @Override
            public void onError(String s, String s1) {
                // Errors arriving through this listener are all reported as load failures with
                // code 10004.
                WMAdapterError error = new WMAdapterError(10004, s1);
                callLoadFail(error);
            }

            @Override
            public void onClose() {
                callVideoAdClosed();
            }
        });
        // The load starts only after setListener, so the callbacks set up above receive its
        // result.
        rewardVideo.loadAd(placementId);
    }

    @Override
    public void destroyAd() {
        rewardVideo.destroy();
    }
}
