/*
 * Holds no state, so only the type of an instance matters to a receiver.
 */
package com.lc.fxmedia.eventbus;

public class GotoShoppingEvent {
    //去购物
}
