// Stand-in for the ToBid (windmill) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No ToBid SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.windmill.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> keywords, Map<String, Object> serverExtra);

    public void callVideoAdShow() {
    }

    public void callVideoAdClick() {
    }

    public void callVideoAdPlayComplete() {
    }

    public void callVideoAdReward(boolean rewarded) {
    }

    public void callVideoAdClosed() {
    }
}
