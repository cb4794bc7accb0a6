/*
 * Holds nothing, so an instance signals only by its type.
 */
package com.lc.fxmedia.eventbus;

public class TimerRefreshEvent {
    //同城配送倒计时结束
}
