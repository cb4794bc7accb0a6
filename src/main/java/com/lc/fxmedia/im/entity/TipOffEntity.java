/*
 * Selectable option, built with its name and whether it starts out selected.
 */
package com.lc.fxmedia.im.entity;

public class TipOffEntity {
    public String name;
    public boolean isSelect;

    public TipOffEntity(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
