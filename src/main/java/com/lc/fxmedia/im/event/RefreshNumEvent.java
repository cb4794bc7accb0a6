/*
 * Event value with three integer counters; the constructor sets only num, so dzh_count and
 * hhsq_count stay 0.
 */
package com.lc.fxmedia.im.event;

public class RefreshNumEvent {
    public int dzh_count;
    public int hhsq_count;
    public int num = 0;

    public RefreshNumEvent(int num) {
        this.num = num;
    }
}
