/*
 * Selectable sex option, built with its label and its selected state.
 */
package com.lc.fxmedia.im.entity;

public class SexEntity {
    public boolean isSelect;
    public String sex;

    public SexEntity(String sex,boolean isSelect) {
        this.sex = sex;
        this.isSelect = isSelect;
    }
}
