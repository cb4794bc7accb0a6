/*
 * Holds an article reply with its status code and message, and the article's title, content,
 * creation time and file in public fields.
 */
package com.lc.fxmedia2.beans;

/**
 * One publicity or culture article of an organisation.
 */
public class StoreArticleDetailBean {
    public int code;
    public String message;
    public Article result;

    public static class Article {
        public String title;
        public String content;
        public String create_time;
        public String file;
    }
}
