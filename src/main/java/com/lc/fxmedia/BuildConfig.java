package com.lc.fxmedia;

/** Build constants, as the Android build would generate them. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lc.fxmedia";
}
