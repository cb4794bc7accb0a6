/*
 * Content string paired with an integer duration.
 */
package com.lc.fxmedia.im.entity;

public class SightEntity {
    public int duration;
    public String content;
}
