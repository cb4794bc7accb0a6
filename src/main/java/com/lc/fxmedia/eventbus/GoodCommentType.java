/*
 * Wraps one int type passed to the constructor.
 */
package com.lc.fxmedia.eventbus;

public class GoodCommentType {
    public GoodCommentType(int type) {
        this.type = type;
    }

    public int type;
}
