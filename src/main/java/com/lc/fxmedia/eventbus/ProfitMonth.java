/*
 * Has no members at all, so only its class identity reaches a receiver.
 */
package com.lc.fxmedia.eventbus;

public class ProfitMonth {
    //更改为月度分红
}
