/*
 * BaseModel response whose inner MoneyResult strings start empty rather than null.
 */
package com.lc.fxmedia.entity;

public class RefundMoneyResult extends BaseModel{

    public MoneyResult result;

    public class MoneyResult{

        public String max_total = "";
        public String sub_freight_price = "";
    }
}
