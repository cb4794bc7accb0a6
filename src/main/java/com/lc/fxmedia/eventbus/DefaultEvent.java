/*
 * Generic carrier of an int code plus an optional payload of type T; the one-argument constructor
 * leaves obj null.
 */
package com.lc.fxmedia.eventbus;

public class DefaultEvent<T> {

    public T obj;
    public int code;

    public DefaultEvent(int code) {
        this.code = code;
    }

    public DefaultEvent(int code, T obj) {
        this.obj = obj;
        this.code = code;
    }
}
