/*
 * Blacklist entry with a display name, an id and an index letter.
 */
package com.lc.fxmedia.im.entity;

public class BlackListEntity {
    public String name;
    public String id;
    public String letter;
}
