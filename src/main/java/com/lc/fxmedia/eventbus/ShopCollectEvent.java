/*
 * Carries one int status given to the constructor.
 */
package com.lc.fxmedia.eventbus;

public class ShopCollectEvent {
    public ShopCollectEvent(int status) {
        this.status = status;
    }

    public int status;
    //店铺是否关注,影响关注按钮显示
}
