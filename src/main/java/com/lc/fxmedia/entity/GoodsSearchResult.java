/*
 * Paged search response on top of BaseModel, where result carries the page counters and one page
 * of GoodsSearchDataItem rows.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class GoodsSearchResult extends BaseModel {
    public ResultData result;

    public class ResultData {
        public int current_page;
        public int total;
        public int per_page;
        public int last_page;

        public List<GoodsSearchDataItem> data;
    }
}
