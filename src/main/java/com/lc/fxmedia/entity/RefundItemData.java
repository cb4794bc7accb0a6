/*
 * Serializable row for one refunded order good. Its values are strings, type starts as "1", isSend
 * and isGet default to false, and distribution_type is an int.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class RefundItemData implements Serializable {

    public String order_goods_id;
    public String file;
    public String goods_name;
    public String attr;
    public String quantity;
    public String single_price;
    public String type = "1";
    public String status;
    public boolean isSend;
    public boolean isGet;
    public int distribution_type;
}
