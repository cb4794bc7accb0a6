package com.lc.fxmedia.entity;

public class MyArticirlTileItem {
    /**
     * subscription_id : 3
     * subscription_name : 大航海
     * file : /6af6bd61c4f7e19d754c56060a4b1dcb.bpm
     * initials : D
     */

    public String subscription_id;
    public String subscription_name;
    public String file;
    /**
     * Holds one letter in the sample, kept as a String.
     */
    public String initials;
}
