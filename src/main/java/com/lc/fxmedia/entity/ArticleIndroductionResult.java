/*
 * Adds subscription introduction data to the inherited code and message; is_collect is an int
 * flag.
 */
package com.lc.fxmedia.entity;

public class ArticleIndroductionResult extends BaseModel{
    public ResultData result;

    public class ResultData {
        public int is_collect;
        public String subscription_id;
        public String subscription_name;
        public String file;
        public String content;
    }
}
