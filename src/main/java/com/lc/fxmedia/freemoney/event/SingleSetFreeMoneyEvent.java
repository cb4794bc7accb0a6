/*
 * Event object carrying a configuration id and a sale price; the only constructor overwrites both
 * empty-string defaults with whatever is passed, null included.
 */
package com.lc.fxmedia.freemoney.event;

public class SingleSetFreeMoneyEvent {

    public String free_config_id = ""; //配置id
    public String actual_price = ""; //售卖价


    public SingleSetFreeMoneyEvent(String free_config_id,String actual_price){
        this.free_config_id = free_config_id;
        this.actual_price = actual_price;
    }
}
