/*
 * Selectable time entry, with a flag marking whether it is chosen.
 */
package com.lc.fxmedia.im.entity;

public class CircleTimeEntity {
    public boolean isSelect;
    public String time;
}
