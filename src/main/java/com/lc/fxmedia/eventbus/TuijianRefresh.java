/*
 * Wraps one int type, set by its only constructor.
 */
package com.lc.fxmedia.eventbus;

public class TuijianRefresh {
    public TuijianRefresh(int type) {
        this.type = type;
    }
    public int type; //0 是同城，1是推荐
    //订货和附近美食刷新
}
