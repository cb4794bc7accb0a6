/*
 * Shared constants: a string flag, two integer settings, and ad identifiers such as AD_APP_ID,
 * which BaseApplication.InitAD passes to BeiZis.
 */
package com.lc.fxmedia;

public interface AppConfig {

    String isMoreStore = "2";

    int baseUrl = 1;

    int type = 2;

    String AD_APP_ID = "YOUR_AD_APP_ID";
    String AD_OPEN = "YOUR_AD_OPEN_ID";
    String AD_BANNER = "YOUR_AD_BANNER_ID";
    String AD_AD = "YOUR_AD_AD_ID";
    String AD_VIDEO = "YOUR_AD_VIDEO_ID";
}
