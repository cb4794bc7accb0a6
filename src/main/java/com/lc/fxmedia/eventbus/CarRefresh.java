/*
 * Event with one public int type, set by its only constructor.
 */
package com.lc.fxmedia.eventbus;

public class CarRefresh {
    public CarRefresh(int type) {
        this.type = type;
    }

    public int type; //1. 添加 -1. 直接购买
}
