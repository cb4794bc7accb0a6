/*
 * Adds a paged list of article rows to the inherited code and message.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class ArticleListResult extends BaseModel {
    public ResultData result;

    public class ResultData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<ArticaleListItemData> data = new ArrayList<>();
    }
}
