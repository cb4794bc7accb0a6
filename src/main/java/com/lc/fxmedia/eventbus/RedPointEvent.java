/*
 * Carries its type as a String rather than an int, set by the constructor.
 */
package com.lc.fxmedia.eventbus;

public class RedPointEvent {
    public RedPointEvent(String type) {
        this.type = type;
    }

    public String type; //0没有消息了 1有消息
}
