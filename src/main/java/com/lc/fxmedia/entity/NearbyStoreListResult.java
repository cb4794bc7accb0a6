/*
 * Response model for one page of nearby stores, holding the paging numbers and the store items on
 * top of the fields inherited from BaseModel.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class NearbyStoreListResult extends BaseModel {

    public DataResult store_list;

    public class DataResult {

        public int current_page;
        public int last_page;
        public int total;
        public int per_page;
        public List<StoreDataItem> data;
    }
}
