package com.lc.fxmedia.entity;

import java.io.Serializable;

/**
 * Holds one bank card; Serializable, so it can go through Java serialization.
 */
public class BankCardItem implements Serializable {
    /**
     * Local selection state that sits beside the card's string fields.
     */
    public boolean isSelected;
    public String card_id;
    public String card_bank_name;
    public String card_number;
    public String card_number_enc;
    public String card_bank_owner;
    public String card_remark;
}
