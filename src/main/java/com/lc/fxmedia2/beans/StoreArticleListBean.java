/*
 * Holds a page of articles with status code, message and paging counters in result. One class
 * serves both article kinds, so each entry has both id fields and the caller must pass the list
 * type to getId to get the right one.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * The publicity or culture articles of an organisation.
 */
public class StoreArticleListBean {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public int total;
        public int current_page;
        public int last_page;
        public List<Article> data;
    }

    /**
     * A publicity article carries store_publicize_id, a culture article store_culture_id; the
     * picture is cover, or file when there is no cover.
     */
    public static class Article {
        public int store_publicize_id;
        public int store_culture_id;
        public String title;
        public String create_time;
        public String cover;
        public String file;

        /**
         * A null or empty cover falls back to file, which may itself be null.
         */
        public String getCover() {
            return cover != null && !cover.isEmpty() ? cover : file;
        }

        /**
         * The id that opens this article for the list type ("culture" or publicity).
         */
        public int getId(String type) {
            // Any type other than "culture", null included, selects the publicity id.
            return "culture".equals(type) ? store_culture_id : store_publicize_id;
        }
    }
}
