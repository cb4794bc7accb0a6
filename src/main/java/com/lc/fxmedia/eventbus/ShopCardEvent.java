/*
 * Carries a boxed Boolean, so icCheck can be null as well as true or false.
 */
package com.lc.fxmedia.eventbus;

public class ShopCardEvent {
    public Boolean icCheck;
    //购物车界面

    public ShopCardEvent(Boolean icCheck) {
        this.icCheck = icCheck;
    }
}
