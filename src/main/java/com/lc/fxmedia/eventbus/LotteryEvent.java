/*
 * Has an empty body and carries no values; only its type sets it apart.
 */
package com.lc.fxmedia.eventbus;

public class LotteryEvent {
    //赢取积分不在点击
}
