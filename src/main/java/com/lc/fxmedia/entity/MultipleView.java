/*
 * A plain holder with public fields that callers set and read directly.
 */
package com.lc.fxmedia.entity;

/**
 * A choice of a filter or sort list: its id, label, whether it is the picked one, and its place in
 * the list.
 */
public class MultipleView {
    public int id;
    public String name;
    public boolean isSelect;
    public int position;

    /**
     * Neither constructor sets position, so it stays 0 until the caller assigns it.
     */
    public MultipleView() {
    }

    public MultipleView(int id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }
}
