/*
 * Describes a points-exchange item and its order and shipping details.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodItem {

    public String integral_id;
    public String integral_name;
    public String file;
    public String price;
    public String attr;
    public String status;
    public String express_value;
    /**
     * Starts as the string "0" rather than null.
     */
    public String sale_number = "0";
    /**
     * Starts as an empty list.
     */
    public List<String> impletionList = new ArrayList<>();

    public String express_number;
    public String express_name;
    public String integral_order_id;

    public String integral;


}
