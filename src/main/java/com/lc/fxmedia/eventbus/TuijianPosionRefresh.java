/*
 * Carries a position and an adapter type, both as Strings rather than ints, set by the
 * constructor.
 */
package com.lc.fxmedia.eventbus;

public class TuijianPosionRefresh {
    public TuijianPosionRefresh(String position, String adapter_type) {
        this.position = position;
        this.adapter_type = adapter_type;
    }

    public String position;
    public String adapter_type;//0.推荐变动 ，1.推荐变动发布 ，2.同城同城变动 ，3.同城推荐变动，4订货
}
