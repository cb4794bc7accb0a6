/*
 * Carries one int position, supplied to its only constructor.
 */
package com.lc.fxmedia.eventbus;

public class MainItem {
    public int position;

    public MainItem(int position) {
        this.position = position;
    }

}
