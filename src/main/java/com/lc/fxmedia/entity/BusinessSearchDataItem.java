/*
 * Holds one business circle search hit; it is Serializable.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class BusinessSearchDataItem implements Serializable {
    public String business_circle_id;
    public String name;
    public String file;
}
