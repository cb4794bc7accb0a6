/*
 * Holds one int type, set by the constructor and public afterwards.
 */
package com.lc.fxmedia.eventbus;

public class CollactionItem {
    public CollactionItem(int type) {
        this.type = type;

    }

    public int type;
}
