/*
 * Paged response on top of BaseModel, where result carries the page counters and the FxCollectItem
 * rows for one page.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class FxCollectListResult extends BaseModel {
    public ResultData result;

    public class ResultData {
        public int current_page;
        public int total;
        public int per_page;
        public int last_page;

        public List<FxCollectItem> data;
    }
}
