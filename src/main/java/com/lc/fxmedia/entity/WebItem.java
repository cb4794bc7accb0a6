/*
 * Subclass of the adapter Item that carries a url and a content string for one entry.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

public class WebItem extends Item {
    public String url;
    public String content;
}
