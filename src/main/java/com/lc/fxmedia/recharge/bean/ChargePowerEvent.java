/*
 * Holds a product's id, type, name, price and y_price strings plus a string is_nw flag.
 */
package com.lc.fxmedia.recharge.bean;

public class ChargePowerEvent {

    public String product_id;
    public String product_type;
    public String name;
    public String price;
    public String y_price;
    public String is_nw;//能否选择南网
}
