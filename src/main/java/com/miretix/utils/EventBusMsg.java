/*
 * Bundles a typed message kind, an int state and an optional untyped payload into one object for
 * event delivery.
 */
package com.miretix.utils;

/**
 * <b>功能描述：</b>EventBus传递消息对象<br>
 */
public class EventBusMsg<TYPE> {

    public TYPE type;
    public int state;
    public Object msg;


    public EventBusMsg(TYPE type, int state) {
        this.type = type;
        this.state = state;
    }

    public EventBusMsg(TYPE type, Object msg, int state) {
        this.type = type;
        this.msg = msg;
        this.state = state;
    }
}
