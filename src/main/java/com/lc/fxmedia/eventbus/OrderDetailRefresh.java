/*
 * An event holding one string; position is null until setPosition is called.
 */
package com.lc.fxmedia.eventbus;

/**
 * Tells the order detail screen to reload; position "success" after an address change.
 */
public class OrderDetailRefresh {

    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
