// Stand-in for the ToBid (windmill) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No ToBid SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract void notifyPrivacyStatusChange();

    public abstract int baseOnToBidCustomAdapterVersion();

    public void callInitSuccess() {
    }

    public void callInitFail(int code, String message) {
    }
}
