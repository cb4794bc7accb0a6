package com.lc.fxmedia.entity;

/**
 * Holds one subscription search hit as three strings.
 */
public class ArticaleDataItem {
    public String file;
    public String subscription_name;
    public String subscription_id;
}
