/*
 * Each constructor sets only one field, leaving eventType null or position 0, so a receiver must
 * check which of the two is set.
 */
package com.lc.fxmedia.eventbus;

public class FjmdTableClickEvent {
    public FjmdTableClickEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public FjmdTableClickEvent(int position) {
        this.position = position;
    }

    public EventType eventType;
    public int position;

    public enum EventType{AllCLASSFY,NEARSHOP, PAIXU,SHAIXUAN,GOODTYPECHOOSE,XIAOHUI}
}
