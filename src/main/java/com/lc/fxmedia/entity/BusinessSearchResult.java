/*
 * Adds a paged list of business circle hits to the inherited code and message.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class BusinessSearchResult extends BaseModel {
    public ResultData result;

    public class ResultData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * This list is not initialized, so it stays null until it is assigned.
         */
        public List<BusinessSearchDataItem> data;
    }
}
