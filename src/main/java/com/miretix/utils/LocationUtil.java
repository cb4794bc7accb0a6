/*
 * Gets the device location, reverse-geocodes it into an address, and reports states and results to
 * one callback held in static fields. getLocation stores the context and callback. While
 * permission is missing, it polls every 2 s through the main-looper handler. startLocation then
 * checks that GPS is on, and re-polls every 2 s while it is off. Once GPS is on, it requests
 * updates and looks up the last known fix. Every fix is geocoded on a new thread and the results
 * are posted to the main looper. Because the context, callback and manager are static, a later
 * getLocation call replaces the callback of an earlier caller.
 */
package com.miretix.utils;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.miretix.utils.listeners.MyLifecycleObserver;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;

public class LocationUtil {
    private static LocationManager locationManager;
    /**
     * The most recent context passed to getLocation. startLocation, the handler and the location
     * listener all read it.
     */
    private static Context context;
    private static LocationCallback locationCallback;

    /**
     * GPS_DISABLED and GPS_ENABLE are also used as handler message codes for the retry loops.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateCode {
        /**
         * 无权限
         */
        int NO_PERMISSION = 0;

        /**
         * 没有开启GPS
         */
        int GPS_DISABLED = 1;

        /**
         * 已经开启GPS
         */
        int GPS_ENABLE = 2;

        /**
         * 获取位置为null
         */
        int GET_LOCAL_FAIL = 3;

        /**
         * 无法获取位置信息
         */
        int GET_ADDRESS_FAIL = 4;
    }

    /**
     * Runs on the main looper, so the retries and all posted callbacks run on the main thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Retries startLocation. If GPS is still off, that call queues this message again
                // and reports GPS_DISABLED, so the report repeats every 2 s until GPS is enabled
                // or the observer clears the handler.
                case StateCode.GPS_DISABLED:
                    startLocation();
                    break;
                case StateCode.GPS_ENABLE:
                    // Here the message means "check permission again". It loops every 2000 ms
                    // until PermissionUtil.isAllow accepts, then starts locating.
                    if (!PermissionUtil.isAllow(context, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        mHandler.sendEmptyMessageDelayed(StateCode.GPS_ENABLE, 2000);
                        return;
                    } else {
                        startLocation();
                    }
                    break;
            }
        }
    };

    public interface LocationCallback {
        void onState(@StateCode int state, String msg);

        void onGetLocation(Location location, double latitude, double longitude, Address address, String addressStr);
    }

    /**
     * Reads the system location mode, which counts as off when the setting is absent.
     * startLocation does not use this method; it checks the GPS provider directly.
     */
    public static boolean isLocationServiceEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
    }

    public static void gotoEnableLocation(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Every update repeats the geocoder lookup, off the main thread, and calls the current
            // static callback.
            new Thread(() -> LocationUtil.getLocation(location, locationCallback, context)).start();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider changes are passed to the callback directly rather than through mHandler.
        @Override
        public void onProviderEnabled(String provider) {
            if (locationCallback != null)
                locationCallback.onState(StateCode.GPS_ENABLE, "开启gps");
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (locationCallback != null)
                locationCallback.onState(StateCode.GPS_DISABLED, "关闭gps");
        }
    };

    public static void getLocation(Context context, LocationCallback locationCallback) {
        // An observer is added for each FragmentActivity that takes over the static context. On
        // destroy it stops updates, drops the handler's retries and posted callbacks, and removes
        // itself.
        if (context instanceof FragmentActivity && LocationUtil.context != context) {
            Lifecycle lifecycle = ((FragmentActivity) context).getLifecycle();
            lifecycle.addObserver(new MyLifecycleObserver() {
                @Override
                public void onDestroy() {
                    // locationManager is only created once permission has been granted
                    if (locationManager != null)
                        locationManager.removeUpdates(locationListener);
                    mHandler.removeCallbacksAndMessages(null);
                    lifecycle.removeObserver(this);
                }
            });
        }

        // These are assigned after the observer check so the comparison sees the previous context.
        // Calling again with the same activity adds no second observer.
        LocationUtil.context = context;
        LocationUtil.locationCallback = locationCallback;

        // NO_PERMISSION is reported once, then the GPS_ENABLE message starts polling. Each call
        // made while waiting starts its own polling chain.
        if (!PermissionUtil.isAllow(context, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (locationCallback != null)
                locationCallback.onState(StateCode.NO_PERMISSION, "无权限");

            mHandler.sendEmptyMessageDelayed(StateCode.GPS_ENABLE, 2000);

            return;
        }

        startLocation();
    }

    private static void startLocation() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mHandler.sendEmptyMessageDelayed(StateCode.GPS_DISABLED, 2000);
            if (locationCallback != null)
                locationCallback.onState(StateCode.GPS_DISABLED, "定位没开");
            return;
        }

        List<String> providers = locationManager.getAllProviders();
        // Uses the GPS provider when the device lists it, otherwise the passive provider.
        String locationProvider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.PASSIVE_PROVIDER;
        // Updates are requested at most every 10000 ms and after a move of at least 10 m, and each
        // one goes to the shared locationListener.
        locationManager.requestLocationUpdates(locationProvider, 10000, 10, locationListener);

        // The cached fix is looked up at once, off the main thread. A null fix reports GET_LOCAL_FAIL.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        new Thread(() -> getLocation(location, locationCallback, context)).start();
    }

    /**
     * A null location reports GET_LOCAL_FAIL and an IOException from the geocoder reports
     * GET_ADDRESS_FAIL. An empty geocoder result reports nothing.
     */
    private static void getLocation(Location location, LocationCallback locationCallback, Context context) {
        if (location != null) {

            double lat = location.getLatitude();
            double lng = location.getLongitude();

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = null;
                StringBuilder addressStr = new StringBuilder();
                // getFromLocation blocks the calling thread, so this runs on its own thread and the
                // callbacks are posted to the main looper. Only the first match is requested.
                addresses = geocoder.getFromLocation(lat, lng, 1);
                if (!BaseUtil.isEmpty(addresses)) {
                    Address address = addresses.get(0);

                    String countryCode = address.getCountryCode();//国家编号
                    String countryName = address.getCountryName();//国家名字
                    String adminArea = address.getAdminArea();  //省份
                    String locality = address.getLocality(); // 城市
                    String subLocality = address.getSubLocality();//城市子级区域
                    String featureName = address.getFeatureName();
                    // The parts are joined without separators, and a part the geocoder leaves null
                    // adds the text "null".
                    addressStr.append(countryCode).append(countryName).append(adminArea).append(locality).append(subLocality).append(featureName);

                    if (locationCallback != null)
                        mHandler.post(() -> locationCallback.onGetLocation(location, lat, lng, address, addressStr.toString()));
                }
            } catch (IOException e) {
                e.printStackTrace();

                if (locationCallback != null)
                    mHandler.post(() -> locationCallback.onState(StateCode.GET_ADDRESS_FAIL, "获取位置信息失败"));
            }
        } else {
            if (locationCallback != null)
                mHandler.post(() -> locationCallback.onState(StateCode.GET_LOCAL_FAIL, "获取定位失败"));
        }
    }
}
