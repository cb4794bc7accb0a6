/*
 * Has no fields, so an instance says nothing beyond its own type.
 */
package com.lc.fxmedia.eventbus;

public class LogisticsDetailEvent {
    //刷新发票物流详情
}
