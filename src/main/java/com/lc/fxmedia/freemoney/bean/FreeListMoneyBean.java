package com.lc.fxmedia.freemoney.bean;

public class FreeListMoneyBean {
    public String free_config_id;/**id**/
    public String free_type;/**类型 1:母币 2:子账号 3:会员**/
    public String full_subtraction_price;/**母币数**/
    public String actual_price;/**售价**/
    /**
     * These fields start at 0 and false until something sets them.
     */
    public float percent_price = 0;
    public boolean isChose = false;
}
