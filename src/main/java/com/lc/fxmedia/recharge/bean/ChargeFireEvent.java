/*
 * Plain data holder for a product's id, type, name, price and y_price, all kept as strings.
 */
package com.lc.fxmedia.recharge.bean;

public class ChargeFireEvent {

    public String product_id;
    public String product_type;
    public String name;
    public String price;
    public String y_price;

}
