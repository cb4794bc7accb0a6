/*
 * Carries one boolean, held in a field named type and set by the constructor.
 */
package com.lc.fxmedia.eventbus;

public class NewShopMove {

    public boolean type;//0右 1左
    public NewShopMove(boolean type) {
        this.type = type;

    }

}
