/*
 * Wraps the banner list as code, message and result, a list of BannerDataItem that stays null if
 * nothing sets it.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The banners of the group-buy page.
 */
public class SpellBannerBean {
    private int code;
    private String message;
    private List<BannerDataItem> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerDataItem> getResult() {
        return result;
    }
}
