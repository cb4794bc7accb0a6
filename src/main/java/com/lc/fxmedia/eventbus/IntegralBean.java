/*
 * Wraps one int type set at construction and left public.
 */
package com.lc.fxmedia.eventbus;

public class IntegralBean {
    public IntegralBean(int type) {
        this.type = type;
    }

    public int type;
}
