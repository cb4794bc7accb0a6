/*
 * Has no fields, so receiving an instance is the whole message.
 */
package com.lc.fxmedia.eventbus;

public class RushTimeOverEvent {
    //限时抢购时间到了请求刷新
}
