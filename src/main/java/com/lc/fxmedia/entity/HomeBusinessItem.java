/*
 * Serializable store entry: image file path, store id and store name.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class HomeBusinessItem implements Serializable {
    public String file;
    public String store_id;
    public String store_name;
}
