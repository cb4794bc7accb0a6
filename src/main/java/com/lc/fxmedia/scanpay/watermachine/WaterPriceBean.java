/*
 * One consumption package as loaded for the order screen.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterPriceBean {
    public String id;
    public String title;
    /**
     * Kept as text; sent as-is to createOrder and the cashier.
     */
    public String price;
    public String number;
}
