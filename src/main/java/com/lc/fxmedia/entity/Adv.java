/*
 * Carries one advert entry as three strings.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

public class Adv extends Item {
    public String file;
    public String type;
    public String content;
}
