/*
 * Plain pair of a type code and its display text, both public and set together by the constructor.
 */
package com.lc.fxmedia.recharge.bean;

/**
 * A verification choice for a China Southern Grid electricity account: its code (type) and label
 * (desc).
 */
public class NanWangBean {
    public String type;
    public String desc;

    public NanWangBean(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
