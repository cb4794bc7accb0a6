package com.lc.fxmedia.entity;

/**
 * Holds one article row in a paged article list.
 */
public class ArticaleListItemData {
    public String file;
    public String title;
    public String article_id;
    public String create_time;
}
