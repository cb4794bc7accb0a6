package com.lc.fxmedia.entity;

import java.util.List;

/**
 * Adds a paged list of bank cards to the inherited code and message.
 */
public class BankCardResult extends BaseModel{
    public BankCardData result;

    public class BankCardData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * No initializer here, so this stays null until it is assigned.
         */
        public List<BankCardItem> data;
    }
}
