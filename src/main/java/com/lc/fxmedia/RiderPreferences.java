package com.lc.fxmedia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rider's id, kept in its own preferences file. The application context is taken when the
 * value is first read or written, so this can be built before the application has started.
 */
public class RiderPreferences {

    private final String name;

    public RiderPreferences(String name) {
        this.name = name;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getRider_id() {
        return sp().getString("rider_id", "");
    }

    public void setRider_id(String riderId) {
        sp().edit().putString("rider_id", riderId).apply();
    }
}
