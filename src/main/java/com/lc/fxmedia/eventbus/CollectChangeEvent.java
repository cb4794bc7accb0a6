/*
 * Has no state at all, so a receiver can react only to the fact that an instance arrived.
 */
package com.lc.fxmedia.eventbus;

public class CollectChangeEvent {
    //关注状态发生改变
}
