/*
 * Generic single-method callback that hands back one result of type T.
 */
package com.miretix.utils.listeners;

public interface CommonCallback<T> {

    void result(T t);
}
