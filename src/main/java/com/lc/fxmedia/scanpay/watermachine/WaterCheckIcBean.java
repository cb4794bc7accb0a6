/*
 * Gson target for the checkIc response, filled by field name.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterCheckIcBean {
    public String  ticket;
    public boolean send;
}
