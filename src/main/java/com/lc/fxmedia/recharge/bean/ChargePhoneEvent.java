/*
 * Carries one product's id, type, name, price and y_price as strings and has no behavior.
 */
package com.lc.fxmedia.recharge.bean;

public class ChargePhoneEvent {
    public String product_id;
    public String product_type;
    public String name;
    public String price;
    public String y_price;
}
