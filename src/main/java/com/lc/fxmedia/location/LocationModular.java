/*
 * Construction builds, configures and starts the client; its listener posts each fix to the main
 * looper, where dispatch routes it to the callbacks registered at that moment. If construction
 * throws, client stays null, startLocation does nothing and no callback is ever called. The
 * callback list is shared between registration and dispatch.
 */
package com.lc.fxmedia.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The application-wide AMap location client. It locates continuously from construction on and
 * hands every fix to the registered callbacks: a good fix to onLocationChange and onLocation, a
 * failed one to onLocationError. Callbacks are called on the main thread and may remove
 * themselves while being called.
 */
public class LocationModular {

    /**
     * Milliseconds between fixes in continuous mode.
     */
    private static final long INTERVAL = 5000L;

    private final List<OnLocateionChangeCallBack> callBacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClient client;

    public LocationModular(Context context) {
        try {
            // The application context is used so that the long-lived client never holds on to an
            // Activity.
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(INTERVAL);
            client.setLocationOption(option);
            // Posting moves dispatch to the main thread whatever thread the client calls back on.
            client.setLocationListener(location -> mainHandler.post(() -> dispatch(location)));
            client.startLocation();
        } catch (Throwable e) {
            // Without a working client no fix ever arrives; the callers keep what they stored.
            e.printStackTrace();
            client = null;
        }
    }

    /**
     * Starts locating again, e.g. after the location permission was granted.
     */
    public void startLocation() {
        if (client == null) {
            return;
        }
        try {
            // Stopping first restarts the client with the options it already has.
            client.stopLocation();
            client.startLocation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnLocateionChangeCallBack(OnLocateionChangeCallBack callBack) {
        // Null and duplicate registrations are ignored, so a callback never hears one fix twice.
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void removeOnLocateionChangeCallBack(OnLocateionChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    private void dispatch(AMapLocation location) {
        if (location == null) {
            return;
        }
        // A copy, so that a callback that removes itself does not disturb the loop.
        for (OnLocateionChangeCallBack callBack : new ArrayList<>(callBacks)) {
            // Skips a callback that an earlier callback in this pass has unregistered.
            if (!callBacks.contains(callBack)) {
                continue;
            }
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                callBack.onLocationChange(location);
                // A callback that unregisters itself in onLocationChange does not also get
                // onLocation for the same fix.
                if (callBacks.contains(callBack)) {
                    callBack.onLocation(location);
                }
            } else {
                callBack.onLocationError(location);
            }
        }
    }

    /**
     * Each method does nothing unless overridden.
     */
    public abstract static class OnLocateionChangeCallBack {

        public void onLocationChange(AMapLocation aMapLocation) {
        }

        public void onLocation(AMapLocation aMapLocation) {
        }

        public void onLocationError(AMapLocation aMapLocation) {
        }
    }
}
