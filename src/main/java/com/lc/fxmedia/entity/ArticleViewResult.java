/*
 * Carries one article view: its details in result, with related goods kept beside it at top level.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class ArticleViewResult extends BaseModel {
    /**
     * Starts as an empty list, while result starts null.
     */
    public List<ArticleGoodsItem> goods = new ArrayList<>();
    public ResultData result;

    public class ResultData {
        public String title;
        public String create_time;
        public String subscription_name;
        public String file;
        /**
         * likes, is_liked, favorite_id and favorite_count are ints, while hits is kept as a
         * string.
         */
        public int likes;
        public String url;
        public int favorite_id;
        public String hits;
        public String new_create_time;
        public String web_content;
        public int is_liked;
        public int favorite_count;
    }


}
