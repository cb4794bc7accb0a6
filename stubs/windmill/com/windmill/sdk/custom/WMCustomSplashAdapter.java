// Stand-in for the ToBid (windmill) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No ToBid SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtra);

    public void callSplashAdShow() {
    }

    public void callSplashAdClick() {
    }

    public void callSplashAdClosed() {
    }
}
