/*
 * Serializable record of one withdrawal destination: bank name, card fields, an ali_account field,
 * a name and an int way_type.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class WayWithdrawlData implements Serializable {
    public String bank_name;
    public String card_number_enc;
    public String card_id;
    public String ali_account;
    public String name;
    public int way_type;
}
