/*
 * Event with one int type set at construction; no values for type are defined here.
 */
package com.lc.fxmedia.eventbus;

public class CarCarRefresh {
    public int type;

    public CarCarRefresh(int type) {
        this.type = type;
    }
}
